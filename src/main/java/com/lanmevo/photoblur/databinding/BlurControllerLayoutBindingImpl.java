/*
 * Concrete binding for blur_controller_layout. The constructor calls mapBindings to walk the view
 * tree into a 7-slot array. Slot 0 is the root ConstraintLayout, and slots 1 to 6 are the views
 * listed in sViewsWithIds; the constructor casts them into the base-class fields. The layout has
 * no variables or listeners, so a rebind does nothing except clear the dirty flag.
 */
package com.lanmevo.photoblur.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

public class BlurControllerLayoutBindingImpl extends BlurControllerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. For example, blur_opacity lands in slot 5,
     * which the private constructor casts to AppCompatSeekBar for blurOpacity.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hight_light_text, 1);
        sViewsWithIds.put(R.id.highlight, 2);
        sViewsWithIds.put(R.id.text_blurriness, 3);
        sViewsWithIds.put(R.id.text_radius, 4);
        sViewsWithIds.put(R.id.blur_opacity, 5);
        sViewsWithIds.put(R.id.brush_radius, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BlurControllerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array has 7 slots: the root in slot 0 plus the six views listed in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BlurControllerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order follows the base constructor's parameters, not the slot numbers. For
        // example, slot 5 goes first because blurOpacity is the first view parameter.
        super(bindingComponent, root, 0, (AppCompatSeekBar) bindings[5],
                (AppCompatSeekBar) bindings[6], (SwitchCompat) bindings[2],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to root so a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Sets the single dirty bit and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
            // return true.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no values to apply. Clearing the flags is all a rebind does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
