/*
 * Binds the blur screen's layout to the fields of FragmentBlurBinding and keeps four nested layout
 * bindings (controllerLayout, demoLayout, offetLayout, blurController) in step with it. The
 * constructor maps the inflated view tree into a 16-slot array, using sIncludes for nested layouts
 * and sViewsWithIds for plain views, and passes the slots to the superclass. State is tracked in
 * mDirtyFlags: setHandlers and the onChange methods set bits, invalidateAll sets the
 * full-invalidation bit, and executeBindings reads and clears them, pushes the handler down to
 * controllerLayout and offetLayout, then runs each nested binding. Invalidation, pending checks
 * and the lifecycle owner are forwarded to all four nested bindings.
 */
package com.lanmevo.photoblur.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBlurBindingImpl extends FragmentBlurBinding {

    /**
     * Each entry maps a parent slot to an included layout's tag, the slot its binding lands in,
     * and its layout resource; for example, parent slot 0 holds offset_seekbar_layout, whose
     * binding goes to index 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the length of the bindings array, matching indices 0 to 15 read in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"offset_seekbar_layout"},
            new int[] {6},
            new int[] {com.lanmevo.photoblur.R.layout.offset_seekbar_layout});
        sIncludes.setIncludes(1, 
            new String[] {"bottom_blur_controller_layout"},
            new int[] {4},
            new int[] {com.lanmevo.photoblur.R.layout.bottom_blur_controller_layout});
        sIncludes.setIncludes(2, 
            new String[] {"demo_layout"},
            new int[] {5},
            new int[] {com.lanmevo.photoblur.R.layout.demo_layout});
        sIncludes.setIncludes(3, 
            new String[] {"blur_controller_layout"},
            new int[] {7},
            new int[] {com.lanmevo.photoblur.R.layout.blur_controller_layout});
        // Views found by id get the fixed slots 8 to 15; slots 0 to 7 are filled through sIncludes
        // and the layout's own tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanmevo.photoblur.R.id.canvas_blur, 8);
        sViewsWithIds.put(com.lanmevo.photoblur.R.id.preview_layout, 9);
        sViewsWithIds.put(com.lanmevo.photoblur.R.id.preivew, 10);
        sViewsWithIds.put(com.lanmevo.photoblur.R.id.reference_circle, 11);
        sViewsWithIds.put(com.lanmevo.photoblur.R.id.blurr_text, 12);
        sViewsWithIds.put(com.lanmevo.photoblur.R.id.image_hand, 13);
        sViewsWithIds.put(com.lanmevo.photoblur.R.id.contraint_bottom_layout, 14);
        sViewsWithIds.put(com.lanmevo.photoblur.R.id.progress_circular, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBlurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 16-element array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBlurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one per nested binding, matching cases 0 to 3 in
        // onFieldChange; the casts must follow the superclass parameter order, so bindings[7]
        // becomes blurController and bindings[8] canvasBlur.
        super(bindingComponent, root, 4
            , (com.lanmevo.photoblur.databinding.BlurControllerLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.lanmevo.canvasblur.DrawingView) bindings[8]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lanmevo.photoblur.databinding.BottomBlurControllerLayoutBinding) bindings[4]
            , (com.lanmevo.photoblur.databinding.DemoLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (com.lanmevo.photoblur.databinding.OffsetSeekbarLayoutBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.lanmevo.photoblur.ui.fragment.customview.CustomCircle) bindings[11]
            );
        // Clears the tags of the tag-mapped containers now that each view is held in a field.
        this.contraintTopLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parentBottomLayout.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass hands the handler to the nested
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is assigned rather than OR'd because it stands for everything;
                // executeBindings tests 0x30, so this bit alone makes the handler get pushed.
                mDirtyFlags = 0x20L;
        }
        // Nested bindings are invalidated too, so each runs its own full pass when executed.
        controllerLayout.invalidateAll();
        demoLayout.invalidateAll();
        offetLayout.invalidateAll();
        blurController.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set, else if any nested binding reports pending work; the
            // first hit returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controllerLayout.hasPendingBindings()) {
            return true;
        }
        if (demoLayout.hasPendingBindings()) {
            return true;
        }
        if (offetLayout.hasPendingBindings()) {
            return true;
        }
        if (blurController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handlers variable, the same id passed to notifyPropertyChanged; any other id
        // returns false so the caller knows it was not accepted.
        if (2 == variableId) {
            setHandlers((com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // 0x10 is the handlers bit; the field is written before the bit is set, so the next
            // pass reads the new value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Nested bindings get the same owner so they observe with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        controllerLayout.setLifecycleOwner(lifecycleOwner);
        demoLayout.setLifecycleOwner(lifecycleOwner);
        offetLayout.setLifecycleOwner(lifecycleOwner);
        blurController.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration order: 0 demoLayout, 1 controllerLayout, 2
        // offetLayout, 3 blurController; true means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeDemoLayout((com.lanmevo.photoblur.databinding.DemoLayoutBinding) object, fieldId);
            case 1 :
                return onChangeControllerLayout((com.lanmevo.photoblur.databinding.BottomBlurControllerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeOffetLayout((com.lanmevo.photoblur.databinding.OffsetSeekbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBlurController((com.lanmevo.photoblur.databinding.BlurControllerLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method marks its bit only for fieldId 0; other field ids return false and mark
     * nothing.
     */
    private boolean onChangeDemoLayout(com.lanmevo.photoblur.databinding.DemoLayoutBinding DemoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerLayout(com.lanmevo.photoblur.databinding.BottomBlurControllerLayoutBinding ControllerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffetLayout(com.lanmevo.photoblur.databinding.OffsetSeekbarLayoutBinding OffetLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurController(com.lanmevo.photoblur.databinding.BlurControllerLayoutBinding BlurController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel handlers = mHandlers;
        // 0x30 covers handlers (0x10) and full invalidation (0x20); after setHandlers, 0x10 & 0x30
        // is non-zero and both nested bindings get the new handler, while a demoLayout change
        // alone (0x1) skips this block.
        if ((dirtyFlags & 0x30L) != 0) {

            this.controllerLayout.setHandler(handlers);
            this.offetLayout.setHandler(handlers);
        }
        // Nested bindings run after the handler is pushed, so they bind against the current value.
        executeBindingsOn(controllerLayout);
        executeBindingsOn(demoLayout);
        executeBindingsOn(offetLayout);
        executeBindingsOn(blurController);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): demoLayout
        flag 1 (0x2L): controllerLayout
        flag 2 (0x4L): offetLayout
        flag 3 (0x8L): blurController
        flag 4 (0x10L): handlers
        flag 5 (0x20L): null
    flag mapping end*/
}
