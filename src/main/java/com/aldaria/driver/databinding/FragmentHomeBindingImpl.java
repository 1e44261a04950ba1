/*
 * Binds fragment_home, which holds no variables of its own and coordinates four included child
 * bindings. The constructor maps 17 slots, hands the typed views to the base class and invalidates
 * everything. One dirty-flag word, guarded by this object's monitor, holds one bit per child
 * change: food 0x1, loader 0x2, ride 0x4, delivery 0x8. A full invalidation sets 0x10.
 * executeBindings clears the word and runs the children in a fixed order, and lifecycle owners and
 * pending checks are passed on to all four children.
 */
package com.aldaria.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldaria.driver.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots. The root at slot 0 includes the ride, delivery and food sheets in slots
        // 7, 8 and 9. The layout at slot 1 includes the loader in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"in_ride_sheet", "in_delivery_sheet", "in_food_sheet"},
            new int[] {7, 8, 9},
            new int[] {com.aldaria.driver.R.layout.in_ride_sheet, com.aldaria.driver.R.layout.in_delivery_sheet,
                com.aldaria.driver.R.layout.in_food_sheet});
        sIncludes.setIncludes(1, 
            new String[] {"loader"},
            new int[] {6},
            new int[] {com.aldaria.driver.R.layout.loader});
        // Views with ids take slots 2 to 5 and 10 to 16, which leaves 6 to 9 for the included
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offlineBar, 2);
        sViewsWithIds.put(R.id.rideInvitationSheet, 3);
        sViewsWithIds.put(R.id.deliveryInvitationSheet, 4);
        sViewsWithIds.put(R.id.foodInvitationSheet, 5);
        sViewsWithIds.put(R.id.mapView, 10);
        sViewsWithIds.put(R.id.ivSideMenu, 11);
        sViewsWithIds.put(R.id.tvDriverStatus, 12);
        sViewsWithIds.put(R.id.svOnline, 13);
        sViewsWithIds.put(R.id.btnNavigate, 14);
        sViewsWithIds.put(R.id.btOrderDetails, 15);
        sViewsWithIds.put(R.id.btWhatsappCustomer, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 matches the IncludedLayouts size; the highest slot used is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers the child bindings, which onFieldChange numbers 0 food, 1
        // loader, 2 ride and 3 delivery. The casts read slots by index, so their order follows the
        // base constructor's parameters, not slot order.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.aldaria.driver.databinding.InDeliverySheetBinding) bindings[8]
            , (com.aldaria.driver.databinding.InFoodSheetBinding) bindings[9]
            , (com.aldaria.driver.databinding.InRideSheetBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.aldaria.driver.databinding.LoaderBinding) bindings[6]
            , (com.google.android.gms.maps.MapView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[12]
            );
        // Both layouts that carry mapping tags, constraintLayout in slot 1 and the root
        // coordinator, have their tags cleared once they are mapped.
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any child bits with 0x10. For example, 0x4 left by a ride change
                // becomes 0x10, which is still non-zero, so hasPendingBindings stays true.
                mDirtyFlags = 0x10L;
        }
        // Every child is invalidated as well, because this binding's rebind does nothing but
        // forward to them.
        lottie.invalidateAll();
        inRideSheet.invalidateAll();
        inDeliverySheet.invalidateAll();
        inFoodSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own word first, then each child in the same order executeBindings uses;
            // the first source with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lottie.hasPendingBindings()) {
            return true;
        }
        if (inRideSheet.hasPendingBindings()) {
            return true;
        }
        if (inDeliverySheet.hasPendingBindings()) {
            return true;
        }
        if (inFoodSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and nothing is stored; the result is true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All four children get the owner, so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lottie.setLifecycleOwner(lifecycleOwner);
        inRideSheet.setLifecycleOwner(lifecycleOwner);
        inDeliverySheet.setLifecycleOwner(lifecycleOwner);
        inFoodSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which child reported the change; ids outside 0 to 3 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeInFoodSheet((com.aldaria.driver.databinding.InFoodSheetBinding) object, fieldId);
            case 1 :
                return onChangeLottie((com.aldaria.driver.databinding.LoaderBinding) object, fieldId);
            case 2 :
                return onChangeInRideSheet((com.aldaria.driver.databinding.InRideSheetBinding) object, fieldId);
            case 3 :
                return onChangeInDeliverySheet((com.aldaria.driver.databinding.InDeliverySheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInFoodSheet(com.aldaria.driver.databinding.InFoodSheetBinding InFoodSheet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 from the food sheet sets 0x1; a later loader change then makes
                        // the word 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLottie(com.aldaria.driver.databinding.LoaderBinding Lottie, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The loader sets bit 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInRideSheet(com.aldaria.driver.databinding.InRideSheetBinding InRideSheet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The ride sheet sets bit 0x4.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInDeliverySheet(com.aldaria.driver.databinding.InDeliverySheetBinding InDeliverySheet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The delivery sheet sets bit 0x8. With all four children changed the word
                        // is 0xF, which does not overlap the full-invalidation bit 0x10.
                        mDirtyFlags |= 0x8L;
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
            // Read and clear happen under the lock, so bits set by a change during the pass lead
            // to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in the order loader, ride, delivery, food. The captured bits do not affect
        // which children run.
        executeBindingsOn(lottie);
        executeBindingsOn(inRideSheet);
        executeBindingsOn(inDeliverySheet);
        executeBindingsOn(inFoodSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
