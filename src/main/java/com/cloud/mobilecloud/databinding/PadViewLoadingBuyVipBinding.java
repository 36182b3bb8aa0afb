/*
 * Abstract data-binding base for the buy-VIP loading layout, holding its background image, VIP
 * image and discount text. Every inflate and bind overload ends in the data binding library with
 * this layout's id, and the library builds the concrete subclass. Overloads without a component
 * pass DataBindingUtil's default component.
 */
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

public abstract class PadViewLoadingBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBuyVip;

  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final TextView tvVipDiscount;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The constructor itself
   * only stores the three views, which stay fixed for the binding's life.
   */
  public PadViewLoadingBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBuyVip, ImageView ivBuyVip, TextView tvVipDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBuyVip = bgBuyVip;
    this.ivBuyVip = ivBuyVip;
    this.tvVipDiscount = tvVipDiscount;
  }

  @NonNull
  public static PadViewLoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadViewLoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<PadViewLoadingBuyVipBinding>inflateInternal(inflater, R.layout.pad_view_loading_buy_vip, null, false, component);
  }

  @NonNull
  public static PadViewLoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadViewLoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, which must then be non-null.
    return ViewDataBinding.<PadViewLoadingBuyVipBinding>inflateInternal(inflater, R.layout.pad_view_loading_buy_vip, root, attachToRoot, component);
  }

  public static PadViewLoadingBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadViewLoadingBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding chosen by the layout id, which is cast down to this
    // type.
    return (PadViewLoadingBuyVipBinding)bind(component, view, R.layout.pad_view_loading_buy_vip);
  }
}
