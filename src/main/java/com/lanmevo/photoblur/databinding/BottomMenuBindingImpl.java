/*
 * Concrete binding for bottom_menu. The constructor maps the view tree into 10 slots and passes
 * them to the base class. Slot 0 is the root LinearLayout, and slots 1 to 9 are the three groups
 * with their icons and labels, as listed in sViewsWithIds. Since there are no variables or
 * listeners, a rebind only clears the dirty flag.
 */
package com.lanmevo.photoblur.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

public class BottomMenuBindingImpl extends BottomMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. For example, share goes to slot 4, image_share to slot 5 and
     * text_share to slot 6, so each group sits just before its icon and label.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.privacy, 1);
        sViewsWithIds.put(R.id.image_privacy, 2);
        sViewsWithIds.put(R.id.text_privacy, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.image_share, 5);
        sViewsWithIds.put(R.id.text_share, 6);
        sViewsWithIds.put(R.id.rate, 7);
        sViewsWithIds.put(R.id.image_rate, 8);
        sViewsWithIds.put(R.id.text_rate, 9);
    }

    public BottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 10 slots: the root in slot 0 plus the nine views listed in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomMenuBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 becomes bottomNavigationView, so that field and the root view are the same
        // object.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[2],
                (ImageView) bindings[8], (ImageView) bindings[5],
                (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[9],
                (TextView) bindings[6]);

        // Because the root is bottomNavigationView, clearing its tag here clears the root's tag
        // before setRootTag attaches this binding to root.
        this.bottomNavigationView.setTag(null);

        setRootTag(root);

        // Sets the single dirty bit and asks for a rebind, so executeBindings runs once after
        // construction.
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
            // There are no values to apply. Clearing the flags makes hasPendingBindings return
            // false until invalidateAll sets them again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
