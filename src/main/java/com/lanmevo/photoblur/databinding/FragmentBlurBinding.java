/*
 * Base type for the blur editor binding. It holds the editor's views and the bindings of its four
 * included layouts. The constructor stores each field, and after each included binding it calls
 * setContainedBinding, which links that binding to this one so that its rebind requests go through
 * this binding. Handlers are read with getHandlers and written only through the subclass's
 * setHandlers. Every static inflate and bind overload ends in a data binding library call keyed by
 * R.layout.fragment_blur.
 */
package com.lanmevo.photoblur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanmevo.canvasblur.DrawingView;
import com.lanmevo.photoblur.R;
import com.lanmevo.photoblur.ui.fragment.customview.CustomCircle;
import com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel;

/**
 * Base binding for fragment_blur. It holds the editor's views and the bindings of its four
 * included layouts, and a bindable handlers variable that the subclass passes down to the
 * controller and offset includes.
 */
public abstract class FragmentBlurBinding extends ViewDataBinding {
  /**
   * This field holds a binding for an included layout, not a view.
   */
  @NonNull
  public final BlurControllerLayoutBinding blurController;

  /**
   * Plain TextView reference; the field name is kept as it is in the layout id.
   */
  @NonNull
  public final TextView blurrText;

  /**
   * The DrawingView from the canvas blur package; the shown code only stores it.
   */
  @NonNull
  public final DrawingView canvasBlur;

  /**
   * A BottomNavigationView, not a ConstraintLayout as its name suggests.
   */
  @NonNull
  public final BottomNavigationView contraintBottomLayout;

  @NonNull
  public final ConstraintLayout contraintTopLayout;

  /**
   * Binding of an included layout, like blurController, demoLayout and offetLayout; each is linked
   * to this binding in the constructor.
   */
  @NonNull
  public final BottomBlurControllerLayoutBinding controllerLayout;

  /**
   * Binding of the brush offset demo include, whose circle sits inside its handLayout.
   */
  @NonNull
  public final DemoLayoutBinding demoLayout;

  @NonNull
  public final ImageView imageHand;

  /**
   * Binding of an included layout, not a view; the handlers are passed down to it.
   */
  @NonNull
  public final OffsetSeekbarLayoutBinding offetLayout;

  @NonNull
  public final ConstraintLayout parentBottomLayout;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ImageView preivew;

  @NonNull
  public final FrameLayout previewLayout;

  /**
   * A progress overlay, though it is a LinearLayout and not a ProgressBar.
   */
  @NonNull
  public final LinearLayout progressCircular;

  /**
   * A CustomCircle, which draws a white stroked circle at its centre whose diameter grows by 5 dp
   * with each step of updateBrushSize.
   */
  @NonNull
  public final CustomCircle referenceCircle;

  /**
   * Set this through setHandlers, which marks the binding dirty and passes the panel on to the
   * included layouts.
   */
  @Bindable
  protected IBlurControlPanel mHandlers;

  /**
   * The parameters follow alphabetical field order, so the subclass must pass its casts in exactly
   * this order.
   */
  protected FragmentBlurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurControllerLayoutBinding blurController, TextView blurrText, DrawingView canvasBlur,
      BottomNavigationView contraintBottomLayout, ConstraintLayout contraintTopLayout,
      BottomBlurControllerLayoutBinding controllerLayout, DemoLayoutBinding demoLayout,
      ImageView imageHand, OffsetSeekbarLayoutBinding offetLayout,
      ConstraintLayout parentBottomLayout, FrameLayout parentLayout, ImageView preivew,
      FrameLayout previewLayout, LinearLayout progressCircular, CustomCircle referenceCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurController = blurController;
    // Done right after assignment so that the include's rebinds are routed through this binding
    // from the start.
    setContainedBinding(this.blurController);
    this.blurrText = blurrText;
    this.canvasBlur = canvasBlur;
    this.contraintBottomLayout = contraintBottomLayout;
    this.contraintTopLayout = contraintTopLayout;
    this.controllerLayout = controllerLayout;
    setContainedBinding(this.controllerLayout);
    this.demoLayout = demoLayout;
    setContainedBinding(this.demoLayout);
    this.imageHand = imageHand;
    this.offetLayout = offetLayout;
    setContainedBinding(this.offetLayout);
    this.parentBottomLayout = parentBottomLayout;
    this.parentLayout = parentLayout;
    this.preivew = preivew;
    this.previewLayout = previewLayout;
    this.progressCircular = progressCircular;
    this.referenceCircle = referenceCircle;
  }

  /**
   * The subclass sets the field, marks the handlers bit dirty and requests a rebind.
   */
  public abstract void setHandlers(@Nullable IBlurControlPanel handlers);

  @Nullable
  public IBlurControlPanel getHandlers() {
    // Returns null until setHandlers has been called with a panel.
    return mHandlers;
  }

  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlurBinding>inflateInternal(inflater, R.layout.fragment_blur, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlurBinding>inflateInternal(inflater, R.layout.fragment_blur, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_blur, because the result is cast to this
   * type.
   */
  public static FragmentBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlurBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBlurBinding)bind(component, view, R.layout.fragment_blur);
  }
}
