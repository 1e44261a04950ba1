/*
 * Concrete binding for fragment_delivery_home that maps its views and drives two nested bindings:
 * one for an included delivery sheet and one for an included loader. Static tables assign slots to
 * the included layouts and to the views with ids. mapBindings fills an 11-slot array, and the
 * private constructor passes each slot to the parent. Invalidation, pending checks, the lifecycle
 * owner and each binding pass are all forwarded to the two nested bindings. One dirty-flag bit is
 * kept per nested binding, plus one bit for a full refresh.
 */
package com.aldaria.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.R;

public class FragmentDeliveryHomeBindingImpl extends FragmentDeliveryHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots in total: 0 is the root, 1 the inner ConstraintLayout, 4 and 5 the included
        // layouts, and the rest come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // in_delivery_sheet is included directly under the view in slot 0, the root, and its
        // binding goes to slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"in_delivery_sheet"},
            new int[] {5},
            new int[] {R.layout.in_delivery_sheet});
        // loader is included under slot 1, the inner ConstraintLayout, and its binding goes to
        // slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"loader"},
            new int[] {4},
            new int[] {R.layout.loader});
        // Views with ids take slots 2, 3 and 6 to 10. For example, R.id.map_view takes slot 6,
        // which the constructor passes as mapView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offlineBar, 2);
        sViewsWithIds.put(R.id.deliveryInvitationSheet, 3);
        sViewsWithIds.put(R.id.map_view, 6);
        sViewsWithIds.put(R.id.ivSideMenu, 7);
        sViewsWithIds.put(R.id.tvDriverStatus, 8);
        sViewsWithIds.put(R.id.svOnline, 9);
        sViewsWithIds.put(R.id.btnNavigate, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Maps the tree into an 11-entry array and hands it to the private constructor.
     */
    public FragmentDeliveryHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 registers two observed fields, matched to the nested bindings in onFieldChange:
        // field 0 is the delivery sheet and field 1 is the loader.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.aldaria.driver.databinding.InDeliverySheetBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.aldaria.driver.databinding.LoaderBinding) bindings[4]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[8]
            );
        // Slot 1 is not in sViewsWithIds, so it was located without an id. Its tag is cleared
        // after mapping, as the root's is below.
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, invalidates both nested bindings and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x4, the full-refresh bit. Each nested binding is then invalidated before
        // the rebind request, so one pass refreshes the parent and both children.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        lottie.invalidateAll();
        inDeliverySheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any flag set or either nested binding reports pending work.
        // The checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lottie.hasPendingBindings()) {
            return true;
        }
        if (inDeliverySheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lottie.setLifecycleOwner(lifecycleOwner);
        inDeliverySheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInDeliverySheet((com.aldaria.driver.databinding.InDeliverySheetBinding) object, fieldId);
            case 1 :
                return onChangeLottie((com.aldaria.driver.databinding.LoaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other fieldId leaves the flags untouched
     * and returns false.
     */
    private boolean onChangeInDeliverySheet(com.aldaria.driver.databinding.InDeliverySheetBinding InDeliverySheet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the loader: fieldId 0 sets bit 0x2 and returns true, and other ids are
     * ignored.
     */
    private boolean onChangeLottie(com.aldaria.driver.databinding.LoaderBinding Lottie, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(lottie);
        executeBindingsOn(inDeliverySheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inDeliverySheet
        flag 1 (0x2L): lottie
        flag 2 (0x4L): null
    flag mapping end*/
}
