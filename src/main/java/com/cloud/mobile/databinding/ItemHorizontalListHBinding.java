/*
 * Gives typed access to the root FrameLayout and RecyclerView of item_horizontal_list_h, either by
 * inflating that layout or by binding a view already built from it. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_horizontal_list_h.
 * The overloads without a component fill it in from DataBindingUtil.getDefaultComponent(), and the
 * subclass passes the located views into the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobile.R;

@SuppressWarnings("unchecked")
public abstract class ItemHorizontalListHBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  /**
   * The binding only exposes this list; any adapter or layout manager on it is left to callers.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views are taken by position, so flRoot must come before recyclerView here and in the subclass
   * call.
   */
  public ItemHorizontalListHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
  }

  public static ItemHorizontalListHBinding bind(@NonNull View view) {
    // Delegates with the default component, and the two-argument bind checks the view against
    // item_horizontal_list_h.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalListHBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind treat the view as item_horizontal_list_h, and the cast
    // relies on the binding it returns.
    return (ItemHorizontalListHBinding)bind(component, view, R.layout.item_horizontal_list_h);
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return (ItemHorizontalListHBinding)inflateInternal(inflater, R.layout.item_horizontal_list_h, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalListHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout parameters.
    return (ItemHorizontalListHBinding)inflateInternal(inflater, R.layout.item_horizontal_list_h, null, false, component);
  }
}
