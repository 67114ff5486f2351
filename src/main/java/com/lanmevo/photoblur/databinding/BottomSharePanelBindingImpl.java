/*
 * Binds the bottom share panel layout. The public constructor has mapBindings walk the inflated
 * tree into a six-slot array, and the private constructor passes the five share rows to the base
 * class and keeps the root view. The binding has no variables and observes no fields, so its dirty
 * flag only records that one pass is pending. invalidateAll sets the flag, executeBindings clears
 * it, and hasPendingBindings reports it in between.
 */
package com.lanmevo.photoblur.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

public class BottomSharePanelBindingImpl extends BottomSharePanelBinding {

    /**
     * Null because the panel has no included layouts, so mapBindings only fills slots from
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout and ids fill slots 1-5 in document order, so mapBindings
     * is given 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.whatsapp_layout, 1);
        sViewsWithIds.put(R.id.twitter_layout, 2);
        sViewsWithIds.put(R.id.instagram_layout, 3);
        sViewsWithIds.put(R.id.facebook_layout, 4);
        sViewsWithIds.put(R.id.more_layout, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomSharePanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomSharePanelBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow superclass parameter order: facebook 4, instagram 3, more 5, twitter 2,
        // whatsapp 1.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[5],
                (LinearLayout) bindings[2], (LinearLayout) bindings[1]);

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Schedules the first pass; requestRebind defers executeBindings rather than running it
        // inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from interleaving with the clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (the base gets 0), so no change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a value, so the pass only resets the flag; hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
