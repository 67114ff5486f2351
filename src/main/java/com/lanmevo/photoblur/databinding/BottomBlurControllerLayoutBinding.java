/*
 * Typed holder for the bottom_blur_controller_layout resource. It exposes six clickable
 * ConstraintLayout groups (addNew, fitGroup, reset, save, share, touch), their icon and label
 * views, and a bindable IBlurControlPanel handler. The concrete subclass routes clicks on the six
 * groups to that handler; this class only holds the views and returns the current handler. As in
 * the other bindings, the inflate and bind overloads resolve to the layout id and to the default
 * component unless a component is supplied.
 */
package com.lanmevo.photoblur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;
import com.lanmevo.photoblur.ui.fragment.imageblur.IBlurControlPanel;

public abstract class BottomBlurControllerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addNew;

  @NonNull
  public final ConstraintLayout fitGroup;

  @NonNull
  public final ImageView imageAddNew;

  @NonNull
  public final ImageView imageFitGroup;

  @NonNull
  public final ImageView imageReset;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final ImageView imageTouch;

  @NonNull
  public final ImageView imageUndo;

  @NonNull
  public final ConstraintLayout reset;

  @NonNull
  public final ConstraintLayout save;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final TextView textAddNew;

  @NonNull
  public final TextView textFitGroup;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextView textSave;

  @NonNull
  public final TextView textTouch;

  @NonNull
  public final TextView textUndo;

  @NonNull
  public final ConstraintLayout touch;

  /**
   * The handler that clicks are forwarded to. It is written through setHandler so that the change
   * triggers a rebind. It may be null, and while it is, clicks do nothing.
   */
  @Bindable
  protected IBlurControlPanel mHandler;

  /**
   * The parameter order must match the casts in the subclass constructor. Because views of the
   * same type cast without error, swapping two ConstraintLayout arguments would silently wire the
   * wrong group to a field.
   */
  protected BottomBlurControllerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addNew, ConstraintLayout fitGroup,
      ImageView imageAddNew, ImageView imageFitGroup, ImageView imageReset, ImageView imageSave,
      ImageView imageTouch, ImageView imageUndo, ConstraintLayout reset, ConstraintLayout save,
      ConstraintLayout share, TextView textAddNew, TextView textFitGroup, TextView textReset,
      TextView textSave, TextView textTouch, TextView textUndo, ConstraintLayout touch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNew = addNew;
    this.fitGroup = fitGroup;
    this.imageAddNew = imageAddNew;
    this.imageFitGroup = imageFitGroup;
    this.imageReset = imageReset;
    this.imageSave = imageSave;
    this.imageTouch = imageTouch;
    this.imageUndo = imageUndo;
    this.reset = reset;
    this.save = save;
    this.share = share;
    this.textAddNew = textAddNew;
    this.textFitGroup = textFitGroup;
    this.textReset = textReset;
    this.textSave = textSave;
    this.textTouch = textTouch;
    this.textUndo = textUndo;
    this.touch = touch;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind; passing null removes
   * the handler.
   */
  public abstract void setHandler(@Nullable IBlurControlPanel handler);

  @Nullable
  public IBlurControlPanel getHandler() {
    // Returns the handler last passed to setHandler, or null before the first call.
    return mHandler;
  }

  @NonNull
  public static BottomBlurControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated bar is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomBlurControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding class inflateInternal returns.
    return ViewDataBinding.<BottomBlurControllerLayoutBinding>inflateInternal(inflater, R.layout.bottom_blur_controller_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomBlurControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomBlurControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<BottomBlurControllerLayoutBinding>inflateInternal(inflater, R.layout.bottom_blur_controller_layout, null, false, component);
  }

  public static BottomBlurControllerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomBlurControllerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a bottom_blur_controller_layout inflation, or the binding found
    // will not match this type.
    return (BottomBlurControllerLayoutBinding)bind(component, view, R.layout.bottom_blur_controller_layout);
  }
}
