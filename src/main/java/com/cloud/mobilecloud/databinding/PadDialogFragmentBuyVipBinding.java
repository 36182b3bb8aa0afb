/*
 * Binding base for the buy-vip dialog layout, exposing its single WebView. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the pad_dialog_fragment_buy_vip
 * layout id. When no component is given, DataBindingUtil's default component is filled in.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class PadDialogFragmentBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  public PadDialogFragmentBuyVipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static PadDialogFragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadDialogFragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated view; when it
    // is true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadDialogFragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PadDialogFragmentBuyVipBinding>inflateInternal(inflater, R.layout.pad_dialog_fragment_buy_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadDialogFragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadDialogFragmentBuyVipBinding>inflateInternal(inflater, R.layout.pad_dialog_fragment_buy_vip, null, false, component);
  }

  public static PadDialogFragmentBuyVipBinding bind(@NonNull View view) {
    // Delegates with the default component. The base bind resolves the binding by layout id, so
    // the view must come from pad_dialog_fragment_buy_vip for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadDialogFragmentBuyVipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PadDialogFragmentBuyVipBinding)bind(component, view, R.layout.pad_dialog_fragment_buy_vip);
  }
}
