/*
 * Holds typed references for the save_fragment layout (back button, image preview, image container
 * and the nested share-panel binding) and provides inflate and bind entry points. The constructor
 * stores each view and registers sharePanel as a contained binding; overloads without a component
 * delegate to the ones using DataBindingUtil.getDefaultComponent().
 */
package com.lanmevo.photoblur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

public abstract class SaveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView imagePreview;

  /**
   * A ConstraintLayout container; the image itself is shown through imagePreview.
   */
  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final BottomSharePanelBinding sharePanel;

  protected SaveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ImageView imagePreview, ConstraintLayout imageView,
      BottomSharePanelBinding sharePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imagePreview = imagePreview;
    this.imageView = imageView;
    this.sharePanel = sharePanel;
    // Links the share panel's binding to this one as a child.
    setContainedBinding(this.sharePanel);
  }

  @NonNull
  public static SaveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SaveFragmentBinding>inflateInternal(inflater, R.layout.save_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SaveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<SaveFragmentBinding>inflateInternal(inflater, R.layout.save_fragment, null, false, component);
  }

  public static SaveFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from save_fragment.
    return (SaveFragmentBinding)bind(component, view, R.layout.save_fragment);
  }
}
