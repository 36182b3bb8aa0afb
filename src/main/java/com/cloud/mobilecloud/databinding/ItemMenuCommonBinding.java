/*
 * Abstract binding for the item_menu_common layout that exposes one RecyclerView and static
 * inflate and bind factories. The inflate overloads go through ViewDataBinding.inflateInternal
 * with R.layout.item_menu_common. The bind overloads go through ViewDataBinding.bind and cast the
 * result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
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

public abstract class ItemMenuCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMenuCommon;

  /**
   * rvMenuCommon is set once here and never reassigned.
   */
  public ItemMenuCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMenuCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMenuCommon = rvMenuCommon;
  }

  @NonNull
  public static ItemMenuCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuCommonBinding>inflateInternal(inflater, R.layout.item_menu_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMenuCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the four-argument overload, with a null parent and attachToRoot
    // set to false.
    return ViewDataBinding.<ItemMenuCommonBinding>inflateInternal(inflater, R.layout.item_menu_common, null, false, component);
  }

  public static ItemMenuCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Only works on a view built from item_menu_common, because the result is cast to this type.
    return (ItemMenuCommonBinding)bind(component, view, R.layout.item_menu_common);
  }
}
