/*
 * Concrete binding for the filter screen. The public constructor has mapBindings fill a five-slot
 * array from the tree, and the private one casts slots 1 to 4 into the base fields and keeps slot
 * 0 as the root. The layout has no variables or observed fields, so one dirty bit records a
 * pending pass. The constructor sets that bit through invalidateAll, and executeBindings clears it
 * without updating any view.
 */
package com.lanmevo.photoblur.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class FilterFragmentBindingImpl extends FilterFragmentBinding {

    /**
     * Null because filter_fragment includes no other layouts, so every slot past 0 comes from an
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the clickable root FrameLayout and ids fill slots 1-4 in document order, so
     * mapBindings is given 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close_speed, 2);
        sViewsWithIds.put(R.id.filter_list, 3);
        sViewsWithIds.put(R.id.content_progress, 4);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FilterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow superclass parameter order: closeSpeed 2, contentProgress 4,
        // filterList 3, title 1.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (ProgressBar) bindings[4],
                (DiscreteScrollView) bindings[3], (TextView) bindings[1]);

        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used, and setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Narrows the all-ones initial flag to 0x1 and defers the first executeBindings through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists to set; any id is accepted and the value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, as the base received 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the title, progress and list are driven by other code.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
