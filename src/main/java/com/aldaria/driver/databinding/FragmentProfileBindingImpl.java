/*
 * Builds the profile screen's binding from an inflated view tree and keeps it in step with its two
 * included layouts. A static table maps each view id to a slot in the array that mapBindings
 * fills, with slots 1 and 2 kept for the included loader and bottom-sheet layouts. The private
 * constructor casts those slots into the parent's fields. The layout declares no variables, so a
 * rebind only refreshes the two child bindings. mDirtyFlags is guarded by synchronizing on this:
 * bit 0x1 marks the loader child changed, 0x2 the sheet, and 0x4 a full invalidation.
 */
package com.aldaria.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.BR;
import com.aldaria.driver.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 and 2 the includes, and 3 to 10 the id-mapped views. The
        // include entry is attached to slot 0, so both included layouts sit directly under the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"loader", "recycler_bottom_sheet"},
            new int[] {1, 2},
            new int[] {R.layout.loader, R.layout.recycler_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btUpdate, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvAccountName, 5);
        sViewsWithIds.put(R.id.tvAccountNum, 6);
        sViewsWithIds.put(R.id.tvEmail, 7);
        sViewsWithIds.put(R.id.tvGender, 8);
        sViewsWithIds.put(R.id.tvMobileNumber, 9);
        sViewsWithIds.put(R.id.tvName, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the slot array. The 11 here agrees with the size
        // given to sIncludes and with the highest slot index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, one per child binding, matching local ids
        // 0 and 1 in onFieldChange. Arguments follow the parent constructor's parameter order, not
        // slot order: lottie is the third argument but comes from slot 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.aldaria.driver.databinding.LoaderBinding) bindings[1]
            , (com.aldaria.driver.databinding.RecyclerBottomSheetBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root before the first bind
        // is scheduled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Stores 0x4 alone, dropping any child bits, since a full rebind already covers both
        // children.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, so hasPendingBindings stays true until each of them
        // has executed.
        lottie.invalidateAll();
        optionSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lottie.hasPendingBindings()) {
            return true;
        }
        if (optionSheet.hasPendingBindings()) {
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
        optionSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is lottie and 1 is optionSheet, in the order the constructor's count allows;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLottie((com.aldaria.driver.databinding.LoaderBinding) object, fieldId);
            case 1 :
                return onChangeOptionSheet((com.aldaria.driver.databinding.RecyclerBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLottie(com.aldaria.driver.databinding.LoaderBinding Lottie, int fieldId) {
        // Only a whole-object change (BR._all) of the loader child sets 0x1; a specific field id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionSheet(com.aldaria.driver.databinding.RecyclerBottomSheetBinding OptionSheet, int fieldId) {
        // Same rule as for the loader: BR._all from the sheet sets 0x2, other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next one. The copied flags go unread because nothing here is bound;
        // the method only runs the children's pending bindings, loader first.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(lottie);
        executeBindingsOn(optionSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
