/*
 * Holds typed references to the views of the fragment_first layout and provides static ways to
 * inflate it or bind an existing view tree. The constructor stores each view it receives and
 * registers the bottom menu's nested binding with setContainedBinding. Each inflate and bind
 * overload without a component delegates to the one taking DataBindingUtil.getDefaultComponent(),
 * and a subclass must supply the views in the constructor's parameter order.
 */
package com.lanmevo.photoblur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class FragmentFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blur;

  @NonNull
  public final ConstraintLayout blurController;

  /**
   * A nested binding rather than a view; its layout sits inside this one.
   */
  @NonNull
  public final BottomMenuBinding bottomNavigationView;

  @NonNull
  public final ConstraintLayout contraintTopLayout;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final DiscreteScrollView demoRecycler;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView photoText;

  @NonNull
  public final ImageView shapeBlur;

  @NonNull
  public final TextView textBlur;

  @NonNull
  public final TextView textShapeBlur;

  @NonNull
  public final TextView textTutorial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarTitle;

  @NonNull
  public final ImageView tutorial;

  @NonNull
  public final ConstraintLayout tutorialLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and goes straight to
   * ViewDataBinding.
   */
  protected FragmentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blur, ConstraintLayout blurController, BottomMenuBinding bottomNavigationView,
      ConstraintLayout contraintTopLayout, LinearLayout controllerLayout,
      DiscreteScrollView demoRecycler, ImageView imageView, TextView photoText,
      ImageView shapeBlur, TextView textBlur, TextView textShapeBlur, TextView textTutorial,
      Toolbar toolbar, ImageView toolbarTitle, ImageView tutorial,
      ConstraintLayout tutorialLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.blurController = blurController;
    this.bottomNavigationView = bottomNavigationView;
    // Registers the included layout's binding as a child of this one.
    setContainedBinding(this.bottomNavigationView);
    this.contraintTopLayout = contraintTopLayout;
    this.controllerLayout = controllerLayout;
    this.demoRecycler = demoRecycler;
    this.imageView = imageView;
    this.photoText = photoText;
    this.shapeBlur = shapeBlur;
    this.textBlur = textBlur;
    this.textShapeBlur = textShapeBlur;
    this.textTutorial = textTutorial;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tutorial = tutorial;
    this.tutorialLayout = tutorialLayout;
  }

  /**
   * root may be null; when attachToRoot is true the inflated layout is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstBinding>inflateInternal(inflater, R.layout.fragment_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstBinding>inflateInternal(inflater, R.layout.fragment_first, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_first.
   */
  public static FragmentFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_first, the layout resource passed to bind.
    return (FragmentFirstBinding)bind(component, view, R.layout.fragment_first);
  }
}
