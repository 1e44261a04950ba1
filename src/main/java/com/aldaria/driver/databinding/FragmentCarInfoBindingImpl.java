/*
 * Concrete binding for fragment_car_info: it finds each view with an id in the inflated tree and
 * hands them to the abstract parent. A static table assigns each view id a fixed slot. mapBindings
 * walks the root once and fills an array by those slots, and the private constructor casts each
 * slot to its field's type. No data is bound here: variables are not stored, no fields are
 * observed, and the dirty-flag cycle only sets and clears a single bit.
 */
package com.aldaria.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.R;

public class FragmentCarInfoBindingImpl extends FragmentCarInfoBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; ids take slots 1 to 24, and slot 0 is
     * left for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.iv__back takes slot 1, and the private constructor passes bindings[1]
        // as the ivBack argument.
        sViewsWithIds.put(R.id.iv__back, 1);
        sViewsWithIds.put(R.id.tvCarName, 2);
        sViewsWithIds.put(R.id.ivHours, 3);
        sViewsWithIds.put(R.id.ivKm, 4);
        sViewsWithIds.put(R.id.ivJobs, 5);
        sViewsWithIds.put(R.id.tvHours, 6);
        sViewsWithIds.put(R.id.tvLKm, 7);
        sViewsWithIds.put(R.id.tvLJobs, 8);
        sViewsWithIds.put(R.id.tvLabelHours, 9);
        sViewsWithIds.put(R.id.tvLabelKm, 10);
        sViewsWithIds.put(R.id.tvLabelJobs, 11);
        sViewsWithIds.put(R.id.div, 12);
        sViewsWithIds.put(R.id.startGuideline, 13);
        sViewsWithIds.put(R.id.endGuideline, 14);
        sViewsWithIds.put(R.id.tvLabelVehicle, 15);
        sViewsWithIds.put(R.id.tvLabelNumber, 16);
        sViewsWithIds.put(R.id.ivHash, 17);
        sViewsWithIds.put(R.id.tvNumber, 18);
        sViewsWithIds.put(R.id.tvcompany, 19);
        sViewsWithIds.put(R.id.tvCartype, 20);
        sViewsWithIds.put(R.id.tvCarColor, 21);
        sViewsWithIds.put(R.id.tvPlatenumber, 22);
        sViewsWithIds.put(R.id.tvPlateletters, 23);
        sViewsWithIds.put(R.id.ivCarImage, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point used when the layout is inflated or bound. It maps the tree into an array
     * and forwards that array to the private constructor.
     */
    public FragmentCarInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root in slot 0 plus the 24 id'd views in slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order. For example, its first view
     * parameter, div, gets bindings[12] because R.id.div was put in slot 12. The 0 means no
     * observed fields.
     */
    private FragmentCarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[21]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[2]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[20]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[6]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[8]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[7]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[9]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[11]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[10]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[16]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[15]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[18]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[23]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[22]
            , (com.aldaria.driver.customwidgets.MunrahTextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root view carried in the inflated layout, now that it has been
        // mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a binding lookup on that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
