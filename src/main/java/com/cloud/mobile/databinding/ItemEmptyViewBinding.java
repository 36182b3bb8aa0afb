/*
 * Gives typed access to the root FrameLayout and divider view of item_empty_view, either by
 * inflating the layout or by binding a view already built from it. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_empty_view, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

@SuppressWarnings("unchecked")
public abstract class ItemEmptyViewBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * The divider comes before flRoot here, and the subclass passes its slots in this same order.
   */
  public ItemEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout flRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flRoot = flRoot;
  }

  public static ItemEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base bind treat the view as item_empty_view, and the cast
    // relies on that.
    return (ItemEmptyViewBinding)bind(component, view, R.layout.item_empty_view);
  }

  @Deprecated
  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return (ItemEmptyViewBinding)inflateInternal(inflater, R.layout.item_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached and without parent layout parameters.
    return (ItemEmptyViewBinding)inflateInternal(inflater, R.layout.item_empty_view, null, false, component);
  }
}
