/*
 * Connects the booking layout to its binding, which has no bound expressions. A single mapping
 * pass fills 14 slots with the root ConstraintLayout, the included loader and twelve id-tagged
 * views, and these go to the parent constructor by index. The class tracks two dirty bits: one for
 * a full refresh and one for changes reported by the loader. Invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to the loader. Creation ends with invalidateAll,
 * which schedules one pass.
 */
package com.aldaria.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.BR;
import com.aldaria.driver.R;

public class FragmentBookingBindingImpl extends FragmentBookingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its loader include is mapped to slot 1. Ids take slots 2 to 13,
        // making 14 in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"loader"},
            new int[] {1},
            new int[] {R.layout.loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.rvDays, 3);
        sViewsWithIds.put(R.id.clTotalJobs, 4);
        sViewsWithIds.put(R.id.ivCar, 5);
        sViewsWithIds.put(R.id.tvLabelTotalJobs, 6);
        sViewsWithIds.put(R.id.tvTotalJobs, 7);
        sViewsWithIds.put(R.id.clEarned, 8);
        sViewsWithIds.put(R.id.ivRiyal, 9);
        sViewsWithIds.put(R.id.tvLabelEarned, 10);
        sViewsWithIds.put(R.id.tvEarned, 11);
        sViewsWithIds.put(R.id.rvBookings, 12);
        sViewsWithIds.put(R.id.tvNoData, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, index 0, which is lottie from bindings[1]. As an
        // example of slot order, R.id.header sits at slot 2, and bindings[2] becomes the
        // AppCompatImageView ivBack.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.aldaria.driver.databinding.LoaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[11]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[10]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[6]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[13]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2L in place of the all-ones start value, and marks the loader
        // dirty as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh bit; 0x1L is kept for loader changes.
                mDirtyFlags = 0x2L;
        }
        lottie.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the loader counts as pending for this binding.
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
        // The loader shares this owner, so whatever it observes follows the same lifecycle.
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
    private boolean onChangeLottie(com.aldaria.driver.databinding.LoaderBinding Lottie, int fieldId) {
        // Only a whole-binding change sets 0x1L; other field ids report no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a change during execution set bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The loader's pending bindings run after this binding clears its own flags.
        executeBindingsOn(lottie);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lottie
    flag mapping end*/
}
