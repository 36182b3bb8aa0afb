package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * Field holder for view_exit_buy_vip; ViewExitBuyVipBindingImpl fills it.
 */
public abstract class ViewExitBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRenew;

  public ViewExitBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRenew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRenew = tvRenew;
  }

  @NonNull
  public static ViewExitBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewExitBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExitBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewExitBuyVipBinding>inflateInternal(inflater, R.layout.view_exit_buy_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewExitBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewExitBuyVipBinding>inflateInternal(inflater, R.layout.view_exit_buy_vip, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_exit_buy_vip.
   */
  public static ViewExitBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExitBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewExitBuyVipBinding)bind(component, view, R.layout.view_exit_buy_vip);
  }
}
