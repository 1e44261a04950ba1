/*
 * Binds fragment_enter_amount, which holds no variables of its own. Construction maps the view
 * tree into a slot array, passes the typed slots to the base constructor, and marks everything
 * dirty. All state is one dirty-flag word guarded by this object's monitor. A change reported by
 * the included loader sets 0x1 and invalidateAll sets 0x2. executeBindings clears the word and
 * forwards the work to the loader binding. hasPendingBindings reports work from this word or from
 * the loader.
 */
package com.aldaria.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldaria.driver.R;

public class FragmentEnterAmountBindingImpl extends FragmentEnterAmountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. The layout in slot 1 includes the loader layout, and that layout's binding is
        // placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"loader"},
            new int[] {2},
            new int[] {com.aldaria.driver.R.layout.loader});
        // Views with ids take fixed slots 3 to 5, the same indexes the private constructor reads
        // back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.enterAmount, 4);
        sViewsWithIds.put(R.id.btSubmit, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentEnterAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 matches the IncludedLayouts size; the highest slot used is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEnterAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the loader binding, which onFieldChange sees as local
        // field 0. The casts pick slots by index, so their order follows the base constructor's
        // parameters, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.aldaria.driver.databinding.LoaderBinding) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag on each mapped layout once it has been used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A pending loader bit 0x1 is replaced by 0x2, which
                // is still non-zero and so still counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because this binding's rebind only forwards to it.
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
        // Pending work in the loader counts as pending here even when this word is 0.
        if (lottie.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the loader follows the same lifecycle.
        lottie.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loader, is handled; any other id returns false and leaves the
        // flags as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeLottie((com.aldaria.driver.databinding.LoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLottie(com.aldaria.driver.databinding.LoaderBinding Lottie, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, flags of 0 become 0x1, so hasPendingBindings returns true.
                        // Field ids other than 0 return false.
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
            // Reads and clears under the lock, so a change that arrives during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the loader's own pending bindings within this pass.
        executeBindingsOn(lottie);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
