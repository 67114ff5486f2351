/*
 * Base type for the demo layout binding. It holds the two views that callers reach, and every
 * static inflate and bind overload ends in a data binding library call keyed by
 * R.layout.demo_layout, which returns the concrete binding that fills these fields. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.lanmevo.photoblur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

/**
 * Base binding for demo_layout, the brush offset demo: a circle above a hand, shown while the
 * offset seek bar is dragged.
 */
public abstract class DemoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View circle;

  @NonNull
  public final LinearLayout handLayout;

  /**
   * The subclass passes 0 local fields and supplies the views in this parameter order, not in the
   * order their ids are numbered.
   */
  protected DemoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View circle, LinearLayout handLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.handLayout = handLayout;
  }

  @NonNull
  public static DemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DemoLayoutBinding>inflateInternal(inflater, R.layout.demo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no parent to build layout params
    // from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DemoLayoutBinding>inflateInternal(inflater, R.layout.demo_layout, null, false, component);
  }

  /**
   * Binds to an already inflated view, which must be the root of a demo_layout inflation, because
   * the result is cast to this type.
   */
  public static DemoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DemoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DemoLayoutBinding)bind(component, view, R.layout.demo_layout);
  }
}
