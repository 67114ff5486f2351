/*
 * Typed holder for the views of the blur_controller_layout resource: two seek bars, one switch and
 * three labels. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.blur_controller_layout. That call returns the concrete subclass, which
 * locates each view and passes it into these final fields. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.lanmevo.photoblur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

public abstract class BlurControllerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar blurOpacity;

  @NonNull
  public final AppCompatSeekBar brushRadius;

  @NonNull
  public final SwitchCompat highlight;

  @NonNull
  public final TextView hightLightText;

  @NonNull
  public final TextView textBlurriness;

  @NonNull
  public final TextView textRadius;

  /**
   * Each view field is assigned once here. _localFieldCount tells the base class how many
   * observable fields it tracks; the subclass passes 0.
   */
  protected BlurControllerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar blurOpacity, AppCompatSeekBar brushRadius, SwitchCompat highlight,
      TextView hightLightText, TextView textBlurriness, TextView textRadius) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurOpacity = blurOpacity;
    this.brushRadius = brushRadius;
    this.highlight = highlight;
    this.hightLightText = hightLightText;
    this.textBlurriness = textBlurriness;
    this.textRadius = textRadius;
  }

  @NonNull
  public static BlurControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlurControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which concrete binding class is built, so this cast-free generic call
    // relies on that id matching this type.
    return ViewDataBinding.<BlurControllerLayoutBinding>inflateInternal(inflater, R.layout.blur_controller_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BlurControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlurControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<BlurControllerLayoutBinding>inflateInternal(inflater, R.layout.blur_controller_layout, null, false, component);
  }

  public static BlurControllerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlurControllerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a blur_controller_layout inflation; bind looks
    // the binding up by that layout id.
    return (BlurControllerLayoutBinding)bind(component, view, R.layout.blur_controller_layout);
  }
}
