/*
 * Concrete binding for fragment_delivery_instruction. It maps the inflated tree into a 12-slot
 * array and passes the views to the parent, with slot 1 holding the binding of the included loader
 * layout. Invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to
 * that nested binding. Two dirty-flag bits are kept: one for changes reported by the loader and
 * one for a full refresh.
 */
package com.aldaria.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.R;

public class FragmentDeliveryInstructionBindingImpl extends FragmentDeliveryInstructionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots in total: 0 is the root, 1 the included loader, and 2 to 11 the views listed in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // loader is included directly under the root (slot 0), and its binding takes slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"loader"},
            new int[] {1},
            new int[] {R.layout.loader});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.iv__back takes slot 2, and the private constructor passes bindings[2]
        // as ivBack.
        sViewsWithIds.put(R.id.iv__back, 2);
        sViewsWithIds.put(R.id.munrahTextView, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.customerMobile, 6);
        sViewsWithIds.put(R.id.textView5, 7);
        sViewsWithIds.put(R.id.BtAttachReceipt, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.receiptImage, 10);
        sViewsWithIds.put(R.id.btSubmit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeliveryInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into a 12-entry array and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed field, the loader binding, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.aldaria.driver.databinding.LoaderBinding) bindings[1]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[5]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[7]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[9]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared once it has been mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-refresh bit 0x2, invalidates the loader, then schedules a rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        lottie.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding has a flag set or the loader reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lottie.hasPendingBindings()) {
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLottie((com.aldaria.driver.databinding.LoaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true; other fieldIds are ignored.
     */
    private boolean onChangeLottie(com.aldaria.driver.databinding.LoaderBinding Lottie, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(lottie);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lottie
        flag 1 (0x2L): null
    flag mapping end*/
}
