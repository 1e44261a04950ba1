/*
 * Binds the about screen layout, which has no variables or expressions. The constructor maps the
 * view tree once into 16 slots, passes fifteen id-tagged views to the parent by slot index and
 * keeps the root ConstraintLayout itself. After that, the only state is one dirty bit:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it under the
 * instance lock.
 */
package com.aldaria.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    /**
     * The layout has no include tags, so no nested bindings are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the
        // root, so ids take slots 1 to 15, and mapBindings asks for 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.personImage, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.div1, 5);
        sViewsWithIds.put(R.id.mobileImage, 6);
        sViewsWithIds.put(R.id.tvLabelMobile, 7);
        sViewsWithIds.put(R.id.div2, 8);
        sViewsWithIds.put(R.id.emailImage, 9);
        sViewsWithIds.put(R.id.tvLabelEmail, 10);
        sViewsWithIds.put(R.id.div3, 11);
        sViewsWithIds.put(R.id.passwordImage, 12);
        sViewsWithIds.put(R.id.tvLabelPassword, 13);
        sViewsWithIds.put(R.id.div4, 14);
        sViewsWithIds.put(R.id.ivPPl, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that id, so the casts must follow the
        // parent constructor's parameter order. For example, R.id.header was put at 1, so
        // bindings[1] must be an AppCompatImageView. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[10]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[7]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[4]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag served only to find it during mapping. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag here and means a full rebind. It replaces the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a request made while bindings run sets a
            // fresh bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
