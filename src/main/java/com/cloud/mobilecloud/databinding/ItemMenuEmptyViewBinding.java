/*
 * Abstract binding for the item_menu_empty_view layout that exposes a divider view and the
 * FrameLayout at the root. It offers static inflate and bind factories that go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_menu_empty_view.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class ItemMenuEmptyViewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * In the subclass this is the root view itself, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * The argument order must match the subclass's casts: divider first, then flRoot.
   */
  public ItemMenuEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout flRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flRoot = flRoot;
  }

  @NonNull
  public static ItemMenuEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuEmptyViewBinding>inflateInternal(inflater, R.layout.item_menu_empty_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMenuEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<ItemMenuEmptyViewBinding>inflateInternal(inflater, R.layout.item_menu_empty_view, null, false, component);
  }

  public static ItemMenuEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must belong to this layout.
    return (ItemMenuEmptyViewBinding)bind(component, view, R.layout.item_menu_empty_view);
  }
}
