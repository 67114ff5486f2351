/*
 * Maps the offset seek bar layout into three slots, stores the handler, and routes clicks on the
 * set-offset button to that handler. The constructor builds one click listener, mCallback1, with
 * source id 1; executeBindings installs it on the button only when the full-invalidation bit is
 * set. _internalCallbackOnClick reads mHandler at click time, so a later handler change takes
 * effect on the next click without reinstalling the listener.
 */
package com.lanmevo.photoblur.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

public class OffsetSeekbarLayoutBindingImpl extends OffsetSeekbarLayoutBinding implements com.lanmevo.photoblur.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the seek bar is found by id, in slot 2; the container and the button come from
        // slots 0 and 1 through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brush_offset_seek, 2);
    }
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;

    public OffsetSeekbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OffsetSeekbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.brushOffsetLayout.setTag(null);
        this.setOffset.setTag(null);
        setRootTag(root);
        // Created once, before invalidateAll, so the first executeBindings pass has a listener to
        // install.
        mCallback1 = new com.lanmevo.photoblur.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, the only one executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler variable, the same id passed to notifyPropertyChanged; other ids
        // return false.
        if (1 == variableId) {
            setHandler((com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x1 marks the handler dirty; the click callback reads the field directly, so no view
            // update depends on this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel handler = mHandler;
        // After the constructor the flags are 0x2 and the listener is set; after setHandler alone
        // they are 0x1, and 0x1 & 0x2 is 0, so the button is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.setOffset.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel handler = mHandler;



        // A click before any handler is set, or after it was set to null, does nothing; sourceId
        // is not checked because there is only one callback.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {





            handler.setOffset();
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
