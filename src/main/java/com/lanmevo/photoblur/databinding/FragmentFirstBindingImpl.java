/*
 * Maps the fragment_first view tree into the 17 slots FragmentFirstBinding expects and tracks a
 * single nested binding, the bottom menu. The layout declares no variables, so binding work
 * reduces to keeping the bottom menu in step: invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to it, and executeBindings clears the dirty bits and runs its
 * pass. In mDirtyFlags, bit 0x1 marks a change in the bottom menu and 0x2 a full invalidation.
 */
package com.lanmevo.photoblur.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

public class FragmentFirstBindingImpl extends FragmentFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: index 0 is the root, 1 the bottom_menu include, and 2 to 16 the views listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits under parent slot 0, the root, and its binding goes to index 1.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_menu"},
            new int[] {1},
            new int[] {R.layout.bottom_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contraint_top_layout, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.photo_text, 6);
        sViewsWithIds.put(R.id.demo_recycler, 7);
        sViewsWithIds.put(R.id.controller_layout, 8);
        sViewsWithIds.put(R.id.blur_controller, 9);
        sViewsWithIds.put(R.id.blur, 10);
        sViewsWithIds.put(R.id.text_blur, 11);
        sViewsWithIds.put(R.id.shape_blur, 12);
        sViewsWithIds.put(R.id.text_shape_blur, 13);
        sViewsWithIds.put(R.id.tutorial_layout, 14);
        sViewsWithIds.put(R.id.tutorial, 15);
        sViewsWithIds.put(R.id.text_tutorial, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the bottom menu, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.lanmevo.photoblur.databinding.BottomMenuBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; assigning it replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        bottomNavigationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits pending, the answer depends on the nested bottom menu binding.
        if (bottomNavigationView.hasPendingBindings()) {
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
        bottomNavigationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomNavigationView((com.lanmevo.photoblur.databinding.BottomMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomNavigationView(BottomMenuBinding BottomNavigationView, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to read, so the bits are cleared and only the nested binding is run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomNavigationView);
    }
    /* flag mapping
        flag 0 (0x1L): bottomNavigationView
        flag 1 (0x2L): null
    flag mapping end*/
}
