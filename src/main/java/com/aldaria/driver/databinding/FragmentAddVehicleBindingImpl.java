/*
 * Wires the add-vehicle form layout to its binding, which has no bound expressions. One mapping
 * pass fills 23 slots: the root CoordinatorLayout, an inner ConstraintLayout, two included layouts
 * and nineteen id-tagged views. These are handed to the parent by index. Three bits in mDirtyFlags
 * record a full refresh and changes reported by the loader and the option sheet. Invalidation,
 * pending checks, lifecycle owner and execution are each forwarded to both includes. The
 * constructor ends with invalidateAll, so a pass is scheduled right after creation.
 */
package com.aldaria.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.BR;
import com.aldaria.driver.R;

public class FragmentAddVehicleBindingImpl extends FragmentAddVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses 23 slots. Slot 0 is the root, 1 the inner ConstraintLayout, 2 and 3 the includes,
        // and 4 to 22 the id-tagged views. Each setIncludes call names the slot whose layout holds
        // the include. The option sheet sits in the root (0) and is mapped to slot 3. The loader
        // sits in slot 1 and is mapped to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"recycler_bottom_sheet"},
            new int[] {3},
            new int[] {R.layout.recycler_bottom_sheet});
        sIncludes.setIncludes(1, 
            new String[] {"loader"},
            new int[] {2},
            new int[] {R.layout.loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.tvVehiclePic, 5);
        sViewsWithIds.put(R.id.etModel, 6);
        sViewsWithIds.put(R.id.tvVehicleType, 7);
        sViewsWithIds.put(R.id.tvBrand, 8);
        sViewsWithIds.put(R.id.tvCompany, 9);
        sViewsWithIds.put(R.id.etColor, 10);
        sViewsWithIds.put(R.id.tvBookPic, 11);
        sViewsWithIds.put(R.id.etSequnce, 12);
        sViewsWithIds.put(R.id.etLetterLeft, 13);
        sViewsWithIds.put(R.id.etLetterMiddle, 14);
        sViewsWithIds.put(R.id.etLetterRight, 15);
        sViewsWithIds.put(R.id.etPlateNumber1, 16);
        sViewsWithIds.put(R.id.etPlateNumber2, 17);
        sViewsWithIds.put(R.id.etPlateNumber3, 18);
        sViewsWithIds.put(R.id.etPlateNumber4, 19);
        sViewsWithIds.put(R.id.etPlateNumber5, 20);
        sViewsWithIds.put(R.id.tvPlateType, 21);
        sViewsWithIds.put(R.id.btComplete, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAddVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentAddVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields. Field 0 is lottie (bindings[2]) and field 1 is
        // optionSheet (bindings[3]), which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[22]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[10]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[13]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[14]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[15]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[6]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[16]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[17]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[18]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[19]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[20]
            , (com.aldaria.driver.customwidgets.MunrahEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.aldaria.driver.databinding.LoaderBinding) bindings[2]
            , (com.aldaria.driver.databinding.RecyclerBottomSheetBinding) bindings[3]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[11]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[8]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[9]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[21]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[5]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Both untagged containers used their tags only for mapping, and the tags are cleared
        // here.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-refresh bit, above the two per-include bits. Assigning it drops
                // any pending 0x1 or 0x2, which a full pass covers anyway.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated before this
        // binding requests a rebind.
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
        // Work pending in either include counts as pending here, even when this binding's own
        // flags are zero.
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
        // The includes get the same owner, so anything they observe follows this screen's
        // lifecycle.
        lottie.setLifecycleOwner(lifecycleOwner);
        optionSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of an observed field; any id other than 0 or 1 reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLottie((com.aldaria.driver.databinding.LoaderBinding) object, fieldId);
            case 1 :
                return onChangeOptionSheet((com.aldaria.driver.databinding.RecyclerBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLottie(com.aldaria.driver.databinding.LoaderBinding Lottie, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1. Other field ids return false, so
        // nothing is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the loader, but it sets bit 0x2.
     */
    private boolean onChangeOptionSheet(com.aldaria.driver.databinding.RecyclerBottomSheetBinding OptionSheet, int fieldId) {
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
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change that arrives during
            // execution sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested bindings run after this binding clears its flags, lottie first and then
        // optionSheet.
        executeBindingsOn(lottie);
        executeBindingsOn(optionSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lottie
        flag 1 (0x2L): optionSheet
    flag mapping end*/
}
