/*
 * Concrete binding for the tutorial screen. The public constructor runs mapBindings over the
 * inflated tree to fill a five-slot array, and the private constructor casts slots 1 to 4 into the
 * base fields and keeps slot 0 as the root. The binding declares no variables and observes
 * nothing, so its one dirty bit only marks a pending pass. invalidateAll sets the bit and
 * executeBindings clears it.
 */
package com.lanmevo.photoblur.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanmevo.photoblur.R;

public class TutorialLayoutBindingImpl extends TutorialLayoutBinding {

    /**
     * Null because tutorial_layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout and ids fill slots 1-4 in document order, so mapBindings
     * is given 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.previous, 3);
        sViewsWithIds.put(R.id.next, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TutorialLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TutorialLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow superclass parameter order: back 1, next 4, previous 3, viewPager 2.
        super(bindingComponent, root, 0,
                (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3],
                (ViewPager) bindings[2]);

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view so it can be found from there.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Replaces the all-ones starting flag with 0x1 and asks requestRebind for a deferred pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing, because no variable exists to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base got 0 local fields, so no change is ever delivered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared; the pager and text views are not updated here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
