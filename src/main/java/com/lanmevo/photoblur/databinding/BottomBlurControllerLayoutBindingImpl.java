/*
 * Concrete binding for bottom_blur_controller_layout that routes clicks to the IBlurControlPanel
 * handler. The constructor maps the view tree into 19 slots and creates six OnClickListener stubs,
 * each carrying a source id from 1 to 6. It then marks the binding dirty, so the first
 * executeBindings attaches the stubs to the six groups. A click calls _internalCallbackOnClick
 * with the stub's id, and that method reads mHandler at click time, so a handler set after wiring
 * takes effect without attaching the listeners again.
 */
package com.lanmevo.photoblur.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;
import com.lanmevo.photoblur.generated.callback.OnClickListener;
import com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel;

public class BottomBlurControllerLayoutBindingImpl extends BottomBlurControllerLayoutBinding
        implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the twelve icon and label views, in slots 7 to 18. The six groups sit in slots 1
     * to 6, as the constructor's casts show.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_add_new, 7);
        sViewsWithIds.put(R.id.text_add_new, 8);
        sViewsWithIds.put(R.id.image_reset, 9);
        sViewsWithIds.put(R.id.text_reset, 10);
        sViewsWithIds.put(R.id.image_fit_group, 11);
        sViewsWithIds.put(R.id.text_fit_group, 12);
        sViewsWithIds.put(R.id.image_undo, 13);
        sViewsWithIds.put(R.id.text_undo, 14);
        sViewsWithIds.put(R.id.image_touch, 15);
        sViewsWithIds.put(R.id.text_touch, 16);
        sViewsWithIds.put(R.id.image_save, 17);
        sViewsWithIds.put(R.id.text_save, 18);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * These fields are named one higher than the source id they carry; for example, mCallback4
     * carries id 3.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public BottomBlurControllerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private BottomBlurControllerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[3], (ImageView) bindings[7], (ImageView) bindings[11],
                (ImageView) bindings[9], (ImageView) bindings[17], (ImageView) bindings[15],
                (ImageView) bindings[13], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[4],
                (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[10],
                (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[14],
                (ConstraintLayout) bindings[5]);

        // The tags on the six bound groups and on the root are cleared once the views have been
        // located. setRootTag then attaches this binding to root.
        this.addNew.setTag(null);
        this.fitGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reset.setTag(null);
        this.save.setTag(null);
        this.share.setTag(null);
        this.touch.setTag(null);

        setRootTag(root);

        // The second argument is the source id passed back on click. Attached in executeBindings:
        // id 1 to addNew, 2 to reset, 3 to fitGroup, 4 to share, 5 to touch and 6 to save.
        mCallback6 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit that wires the listeners. Assigning it replaces any pending 0x1,
            // which executeBindings never tests.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is the handler variable. Any other id returns false, telling the caller that
            // this layout has no such variable.
            case 1:
                setHandler((IBlurControlPanel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable IBlurControlPanel Handler) {
        // The handler is stored before the flag is set, so any rebind that follows sees it.
        // notifyPropertyChanged(1) tells observers that the handler property changed.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel mHandler = this.mHandler;
        // Listeners are attached only when bit 0x2 is set, which happens through invalidateAll. A
        // setHandler call alone sets only 0x1, attaches nothing and needs nothing attached,
        // because the stubs look up mHandler on every click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addNew.setOnClickListener(mCallback2);
            this.fitGroup.setOnClickListener(mCallback4);
            this.reset.setOnClickListener(mCallback3);
            this.save.setOnClickListener(mCallback7);
            this.share.setOnClickListener(mCallback5);
            this.touch.setOnClickListener(mCallback6);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids map to handler calls as follows: 1 loadNewImage (addNew), 2 reset (reset), 3
        // fitToScreen (fitGroup), 4 revertSaveChanges (share), 5 changeBrushOffset (touch), 6
        // saveImage (save). Any other id matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                // The handler is read into a local, so the null check and the call use the same
                // reference even if setHandler runs between them. A null handler makes the click
                // do nothing.
                IBlurControlPanel handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.loadNewImage();
                }
                break;
            }
            case 2: {
                IBlurControlPanel handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.reset();
                }
                break;
            }
            case 3: {
                IBlurControlPanel handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.fitToScreen();
                }
                break;
            }
            case 4: {
                IBlurControlPanel handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.revertSaveChanges();
                }
                break;
            }
            case 5: {
                IBlurControlPanel handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.changeBrushOffset();
                }
                break;
            }
            case 6: {
                IBlurControlPanel handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.saveImage();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
