package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * Field holder for view_loading_buy_vip; ViewLoadingBuyVipBindingImpl fills it.
 */
public abstract class ViewLoadingBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBuyVip;

  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final TextView tvVipDiscount;

  public ViewLoadingBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgBuyVip, ImageView ivBuyVip, TextView tvVipDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBuyVip = bgBuyVip;
    this.ivBuyVip = ivBuyVip;
    this.tvVipDiscount = tvVipDiscount;
  }

  @NonNull
  public static ViewLoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingBuyVipBinding>inflateInternal(inflater, R.layout.view_loading_buy_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingBuyVipBinding>inflateInternal(inflater, R.layout.view_loading_buy_vip, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_loading_buy_vip.
   */
  public static ViewLoadingBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLoadingBuyVipBinding)bind(component, view, R.layout.view_loading_buy_vip);
  }
}
