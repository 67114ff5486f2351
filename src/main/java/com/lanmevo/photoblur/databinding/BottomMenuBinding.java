/*
 * Typed holder for the bottom_menu resource: a LinearLayout root, exposed as bottomNavigationView,
 * that holds the privacy, share and rate groups, each with an icon and a label. It declares no
 * bindable variables and no click wiring, so any behaviour has to be attached to the public views
 * directly. The inflate and bind overloads use R.layout.bottom_menu, with the default component
 * unless one is supplied.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.R;

public abstract class BottomMenuBinding extends ViewDataBinding {
  /**
   * This field holds the root view of the layout itself, which is slot 0 in the subclass.
   */
  @NonNull
  public final LinearLayout bottomNavigationView;

  @NonNull
  public final ImageView imagePrivacy;

  @NonNull
  public final ImageView imageRate;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ConstraintLayout privacy;

  @NonNull
  public final ConstraintLayout rate;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textShare;

  /**
   * The parameter order must match the subclass casts. The three ConstraintLayout arguments and
   * the six views of matching type cast without error if they are swapped, so a wrong order would
   * mislabel the groups silently.
   */
  protected BottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomNavigationView, ImageView imagePrivacy, ImageView imageRate,
      ImageView imageShare, ConstraintLayout privacy, ConstraintLayout rate,
      ConstraintLayout share, TextView textPrivacy, TextView textRate, TextView textShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.imagePrivacy = imagePrivacy;
    this.imageRate = imageRate;
    this.imageShare = imageShare;
    this.privacy = privacy;
    this.rate = rate;
    this.share = share;
    this.textPrivacy = textPrivacy;
    this.textRate = textRate;
    this.textShare = textShare;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the menu is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding class inflateInternal returns.
    return ViewDataBinding.<BottomMenuBinding>inflateInternal(inflater, R.layout.bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root LinearLayout gets no layout parameters from a
    // container.
    return ViewDataBinding.<BottomMenuBinding>inflateInternal(inflater, R.layout.bottom_menu, null, false, component);
  }

  public static BottomMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a bottom_menu inflation for the cast to hold.
    return (BottomMenuBinding)bind(component, view, R.layout.bottom_menu);
  }
}
