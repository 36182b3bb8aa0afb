/*
 * Exposes the single RecyclerView of the dialog_nodelist layout as a typed field, plus static
 * factories that create the binding through the data-binding library. Calls without a component
 * use DataBindingUtil's default one and forward to the deprecated overloads, which pass
 * R.layout.dialog_nodelist to inflateInternal or bind. DialogNodelistBindingImpl supplies the
 * view.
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

public abstract class DialogNodelistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNodeList;

  /**
   * rvNodeList arrives already located, and _localFieldCount goes to ViewDataBinding as given.
   */
  public DialogNodelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNodeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNodeList = rvNodeList;
  }

  @NonNull
  public static DialogNodelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNodelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNodelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNodelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNodelistBinding>inflateInternal(inflater, R.layout.dialog_nodelist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNodelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the root view.
    return ViewDataBinding.<DialogNodelistBinding>inflateInternal(inflater, R.layout.dialog_nodelist, null, false, component);
  }

  @Deprecated
  public static DialogNodelistBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view is not a DialogNodelistBinding.
    return (DialogNodelistBinding)bind(component, view, R.layout.dialog_nodelist);
  }
}
