/*
 * Gives typed access to the five share-target groups of the bottom_share_panel layout and creates
 * instances through ViewDataBinding. The inflate overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads call
 * inflateInternal with the layout id. bind works the same way through ViewDataBinding.bind with
 * the same layout id. This class is abstract, so each of these calls returns an instance of a
 * concrete subclass.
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
 * Base binding for bottom_share_panel. It holds the five share targets; each is a labelled,
 * clickable group that the save screen listens to.
 */
public abstract class BottomSharePanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final LinearLayout instagramLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout twitterLayout;

  @NonNull
  public final LinearLayout whatsappLayout;

  /**
   * The five views are kept in final fields, so they stay fixed for the binding's lifetime;
   * _localFieldCount is passed straight through to ViewDataBinding.
   */
  protected BottomSharePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout facebookLayout, LinearLayout instagramLayout, LinearLayout moreLayout,
      LinearLayout twitterLayout, LinearLayout whatsappLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookLayout = facebookLayout;
    this.instagramLayout = instagramLayout;
    this.moreLayout = moreLayout;
    this.twitterLayout = twitterLayout;
    this.whatsappLayout = whatsappLayout;
  }

  @NonNull
  public static BottomSharePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSharePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSharePanelBinding>inflateInternal(inflater, R.layout.bottom_share_panel, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSharePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSharePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is neither attached to a parent
    // nor given layout params from one.
    return ViewDataBinding.<BottomSharePanelBinding>inflateInternal(inflater, R.layout.bottom_share_panel, null, false, component);
  }

  /**
   * Unlike inflate, this wraps a view that already exists instead of creating a new one.
   */
  public static BottomSharePanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSharePanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSharePanelBinding)bind(component, view, R.layout.bottom_share_panel);
  }
}
