package com.zennorio.xianjian.mi.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.R;

/**
 * Field holder for menu_button (older screens); MenuButtonBindingImpl fills it.
 */
public abstract class MenuButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMoreMenu;

  @NonNull
  public final android.widget.LinearLayout llMoreMenu;

  @NonNull
  public final android.widget.TextView tvMoreMenu;

  @NonNull
  public final android.view.View viewRedDot;

  public MenuButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivMoreMenu, android.widget.LinearLayout llMoreMenu, android.widget.TextView tvMoreMenu, android.view.View viewRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMoreMenu = ivMoreMenu;
    this.llMoreMenu = llMoreMenu;
    this.tvMoreMenu = tvMoreMenu;
    this.viewRedDot = viewRedDot;
  }

  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuButtonBinding>inflateInternal(inflater, R.layout.menu_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuButtonBinding>inflateInternal(inflater, R.layout.menu_button, null, false, component);
  }

  /**
   * The view must be the root of an inflated menu_button.
   */
  public static MenuButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuButtonBinding)bind(component, view, R.layout.menu_button);
  }
}
