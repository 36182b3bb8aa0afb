/*
 * Declares the data-binding holder for the item_switch layout, exposing the tip icon, the row
 * container, the CustomSwitch and the name text as final fields. The overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated overloads that take
 * one. Those overloads call ViewDataBinding's bind or inflateInternal with R.layout.item_switch
 * and cast the result to this type. ItemSwitchBindingImpl supplies the views through the
 * constructor.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.CustomSwitch;

public abstract class ItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSwitchTip;

  @NonNull
  public final LinearLayout llSwitchItem;

  @NonNull
  public final CustomSwitch switchSw;

  @NonNull
  public final TextView tvSwitchName;

  /**
   * _localFieldCount is handed to ViewDataBinding as is; ItemSwitchBindingImpl passes 0.
   */
  public ItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSwitchTip, LinearLayout llSwitchItem, CustomSwitch switchSw, TextView tvSwitchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitchTip = ivSwitchTip;
    this.llSwitchItem = llSwitchItem;
    this.switchSw = switchSw;
    this.tvSwitchName = tvSwitchName;
  }

  public static ItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSwitchBinding)bind(component, view, R.layout.item_switch);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The component-only overload below inflates with a null root and false, so the new view gets
    // no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload, so root and attachToRoot reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_switch, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_switch, root, attachToRoot, component);
  }
}
