/*
 * Maps the drawer layout's views into six slots and keeps dirty bits for two included layouts.
 * Slot 0 is the drawer root, slot 1 a coordinator layout holding the includes, slots 2 and 3 the
 * language selection and loader, slot 4 the container and slot 5 the navigation view. A binding
 * pass clears the bits and binds both includes; this binding sets no values of its own.
 */
package com.aldaria.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.BR;
import com.aldaria.driver.R;

public class ActivityDeliveryHomeBindingImpl extends ActivityDeliveryHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes sit inside slot 1 and fill slots 2 and 3, paired by position with the names
        // and layouts listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"language_selection", "loader"},
            new int[] {2, 3},
            new int[] {R.layout.language_selection, R.layout.loader});
        // These two views are found by id, not by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.navView, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityDeliveryHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: the language selection include is local field 0 and the loader is
        // local field 1, as onFieldChange expects.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.aldaria.driver.databinding.LanguageSelectionBinding) bindings[2]
            , (com.aldaria.driver.databinding.LoaderBinding) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            );
        // Clears the tag each view was found by during mapping.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; assigning it drops the include bits 0x1 and 0x2,
                // since both includes are invalidated right after.
                mDirtyFlags = 0x4L;
        }
        langSelection.invalidateAll();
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
        // Pending work in either include counts as pending here too.
        if (langSelection.hasPendingBindings()) {
            return true;
        }
        if (lottie.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their observers follow this screen's lifecycle.
        langSelection.setLifecycleOwner(lifecycleOwner);
        lottie.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLangSelection((com.aldaria.driver.databinding.LanguageSelectionBinding) object, fieldId);
            case 1 :
                return onChangeLottie((com.aldaria.driver.databinding.LoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLangSelection(com.aldaria.driver.databinding.LanguageSelectionBinding LangSelection, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLottie(com.aldaria.driver.databinding.LoaderBinding Lottie, int fieldId) {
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
        // Flags are read and zeroed under the lock, so a change arriving during the pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binds the includes in this same pass instead of leaving them for their own frame.
        executeBindingsOn(langSelection);
        executeBindingsOn(lottie);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
