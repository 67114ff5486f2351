/*
 * mapBindings fills five slots from the static tables. The constructor passes slots 1 to 4 to the
 * base class and keeps slot 0 as the root. Dirty state sits in mDirtyFlags under the object's
 * lock: bit 0x1 marks a share panel change and bit 0x2 the full invalidation. executeBindings
 * clears the flags and rebinds only the included panel, whose invalidation, pending state and
 * lifecycle owner follow this binding's.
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

/**
 * Concrete binding for save_fragment. It declares no variables and observes only the included
 * share panel.
 */
public class SaveFragmentBindingImpl extends SaveFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 is the root, 1 is the bottom_share_panel include and 2–4 are views found by
        // id. The constructor's casts follow this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_share_panel"},
            new int[] {1},
            new int[] {R.layout.bottom_share_panel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.image_preview, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so bindings are pending until the constructor's invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SaveFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the five-slot array that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SaveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included sharePanel, observed as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.lanmevo.photoblur.databinding.BottomSharePanelBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced and only 0x2 remains
                // set.
                mDirtyFlags = 0x2L;
        }
        sharePanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending while either this binding's flags or the share panel's own
            // bindings are outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sharePanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sharePanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the share panel, is observed; any other id returns false, so no
            // rebind follows.
            case 0 :
                return onChangeSharePanel((com.lanmevo.photoblur.databinding.BottomSharePanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharePanel(BottomSharePanelBinding SharePanel, int fieldId) {
        // Field id 0 from the panel sets flag 0x1 and returns true, which the base class takes as
        // a reason to rebind.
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
        synchronized(this) {
            // The flags are cleared before the panel rebinds, so a change that arrives during
            // executeBindingsOn sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sharePanel);
    }
    /* flag mapping
        flag 0 (0x1L): sharePanel
        flag 1 (0x2L): null
    flag mapping end*/
}
