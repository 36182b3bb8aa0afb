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
 * Field holder for item_menu_tab; ItemMenuTabBindingImpl fills it.
 */
public abstract class ItemMenuTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMenuTab;

  public ItemMenuTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMenuTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMenuTab = tvMenuTab;
  }

  @NonNull
  public static ItemMenuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuTabBinding>inflateInternal(inflater, R.layout.item_menu_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenuTabBinding>inflateInternal(inflater, R.layout.item_menu_tab, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_menu_tab.
   */
  public static ItemMenuTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuTabBinding)bind(component, view, R.layout.item_menu_tab);
  }
}
