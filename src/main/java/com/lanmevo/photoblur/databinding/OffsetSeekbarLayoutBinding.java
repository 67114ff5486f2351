/*
 * Exposes the offset_seekbar_layout views (the container, the seek bar and the set-offset button)
 * plus a bindable handler of type IBlurControlPanel. Subclasses implement setHandler, getHandler
 * returns the last value stored in mHandler, and the static inflate and bind overloads create or
 * attach the binding, those without a component using DataBindingUtil.getDefaultComponent().
 */
package com.lanmevo.photoblur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;
import com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel;

public abstract class OffsetSeekbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout brushOffsetLayout;

  @NonNull
  public final AppCompatSeekBar brushOffsetSeek;

  @NonNull
  public final Button setOffset;

  /**
   * Null until setHandler runs; FragmentBlurBindingImpl pushes its handlers value here during its
   * executeBindings.
   */
  @Bindable
  protected IBlurControlPanel mHandler;

  protected OffsetSeekbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout brushOffsetLayout, AppCompatSeekBar brushOffsetSeek, Button setOffset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brushOffsetLayout = brushOffsetLayout;
    this.brushOffsetSeek = brushOffsetSeek;
    this.setOffset = setOffset;
  }

  /**
   * OffsetSeekbarLayoutBindingImpl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setHandler(@Nullable IBlurControlPanel handler);

  @Nullable
  public IBlurControlPanel getHandler() {
    return mHandler;
  }

  @NonNull
  public static OffsetSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OffsetSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through; with a null root and attachToRoot false the layout is not
    // attached to any parent.
    return ViewDataBinding.<OffsetSeekbarLayoutBinding>inflateInternal(inflater, R.layout.offset_seekbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OffsetSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OffsetSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OffsetSeekbarLayoutBinding>inflateInternal(inflater, R.layout.offset_seekbar_layout, null, false, component);
  }

  public static OffsetSeekbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffsetSeekbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from offset_seekbar_layout.
    return (OffsetSeekbarLayoutBinding)bind(component, view, R.layout.offset_seekbar_layout);
  }
}
