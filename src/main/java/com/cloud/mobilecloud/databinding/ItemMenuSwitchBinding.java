package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobilecloud.R;

/**
 * Field holder for item_menu_switch; ItemMenuSwitchBindingImpl fills it.
 */
public abstract class ItemMenuSwitchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSwitch;

  public ItemMenuSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSwitch = rvSwitch;
  }

  @NonNull
  public static ItemMenuSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuSwitchBinding>inflateInternal(inflater, R.layout.item_menu_switch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenuSwitchBinding>inflateInternal(inflater, R.layout.item_menu_switch, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_menu_switch.
   */
  public static ItemMenuSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuSwitchBinding)bind(component, view, R.layout.item_menu_switch);
  }
}
