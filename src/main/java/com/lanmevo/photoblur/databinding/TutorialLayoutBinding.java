/*
 * Base type for the tutorial screen binding. It exposes the pager and the three text controls as
 * final fields. The static inflate and bind overloads all resolve to data binding library calls
 * with R.layout.tutorial_layout, and the library returns the concrete binding that fills these
 * fields. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.lanmevo.photoblur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanmevo.photoblur.R;

/**
 * Base binding for tutorial_layout. It holds the two-page pager and its back, previous and
 * next controls.
 */
public abstract class TutorialLayoutBinding extends ViewDataBinding {
  /**
   * The back control is a TextView, so any click handling is set on it by other code.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView previous;

  /**
   * The shown code only stores the ViewPager; its adapter and page changes are set elsewhere.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters are in alphabetical order; the subclass passes its array casts to match.
   */
  protected TutorialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView next, TextView previous, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.next = next;
    this.previous = previous;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TutorialLayoutBinding>inflateInternal(inflater, R.layout.tutorial_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TutorialLayoutBinding>inflateInternal(inflater, R.layout.tutorial_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated tutorial_layout for the cast to hold.
   */
  public static TutorialLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the tutorial_layout id so the library builds the binding for that layout or returns
    // an existing one.
    return (TutorialLayoutBinding)bind(component, view, R.layout.tutorial_layout);
  }
}
