/*
 * Concrete binding for the demo layout. mapBindings collects the root and the two id'd views into
 * a three-slot array, and the constructor casts these into the base fields. There are no variables
 * or observed fields, so the single dirty flag only marks one pending pass. invalidateAll sets the
 * flag and executeBindings clears it without touching any view.
 */
package com.lanmevo.photoblur.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

public class DemoLayoutBindingImpl extends DemoLayoutBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root FrameLayout and ids fill slots 1-2, so mapBindings is given 3 slots.
     * The circle sits inside handLayout, so hiding the hand hides the circle too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hand_layout, 1);
        sViewsWithIds.put(R.id.circle, 2);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DemoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DemoLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow superclass parameter order: circle 2, handLayout 1.
        super(bindingComponent, root, 0,
                (View) bindings[2], (LinearLayout) bindings[1]);

        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root tag that mapBindings read; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // The initial value of mDirtyFlags sets every bit; this call narrows it to 0x1 and
        // schedules a deferred pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports success for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the base receives 0 local fields and nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; the circle and hand views keep whatever state the caller set
            // on them.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
