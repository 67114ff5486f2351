/*
 * Base type for the filter screen binding. It exposes the four views the screen code uses, with
 * the carousel being the third-party DiscreteScrollView. Every static inflate and bind overload
 * ends in a data binding library call with R.layout.filter_fragment, and the library returns the
 * concrete binding that fills these fields. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.lanmevo.photoblur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Base binding for filter_fragment. It holds the filter carousel, its title, the clear button
 * and the progress shown while thumbnails render.
 */
public abstract class FilterFragmentBinding extends ViewDataBinding {
  /**
   * Despite its name, it is the ImageView that the root's clear button maps to.
   */
  @NonNull
  public final ImageView closeSpeed;

  @NonNull
  public final ProgressBar contentProgress;

  /**
   * A DiscreteScrollView, so item snapping and scrolling come from that library rather than a
   * RecyclerView set up here.
   */
  @NonNull
  public final DiscreteScrollView filterList;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in alphabetical parameter order, which the subclass matches by casting the array
   * slots to it.
   */
  protected FilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeSpeed, ProgressBar contentProgress, DiscreteScrollView filterList,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSpeed = closeSpeed;
    this.contentProgress = contentProgress;
    this.filterList = filterList;
    this.title = title;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only for layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterFragmentBinding>inflateInternal(inflater, R.layout.filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterFragmentBinding>inflateInternal(inflater, R.layout.filter_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated filter_fragment; the cast to this type depends on
   * that.
   */
  public static FilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the id of filter_fragment so the library builds or returns the binding for that layout.
    return (FilterFragmentBinding)bind(component, view, R.layout.filter_fragment);
  }
}
