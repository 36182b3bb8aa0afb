/*
 * Abstract binding for the item_menu_remain_time layout that exposes an ImageView and a TextView
 * and offers static inflate and bind factories. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.item_menu_remain_time, and binding goes through
 * ViewDataBinding.bind followed by a cast to this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemMenuRemainTimeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, like tvRemainTime.
   */
  @NonNull
  public final ImageView ivRemainTimeTip;

  @NonNull
  public final TextView tvRemainTime;

  /**
   * The argument order must match the subclass: the ImageView first, then the TextView.
   * _localFieldCount sizes the observed-field table in the base class.
   */
  public ItemMenuRemainTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRemainTimeTip, TextView tvRemainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemainTimeTip = ivRemainTimeTip;
    this.tvRemainTime = tvRemainTime;
  }

  @NonNull
  public static ItemMenuRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates with the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuRemainTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for this layout id.
    return ViewDataBinding.<ItemMenuRemainTimeBinding>inflateInternal(inflater, R.layout.item_menu_remain_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMenuRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id, with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ItemMenuRemainTimeBinding>inflateInternal(inflater, R.layout.item_menu_remain_time, null, false, component);
  }

  public static ItemMenuRemainTimeBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuRemainTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_menu_remain_time, because the result is cast to this type.
    return (ItemMenuRemainTimeBinding)bind(component, view, R.layout.item_menu_remain_time);
  }
}
