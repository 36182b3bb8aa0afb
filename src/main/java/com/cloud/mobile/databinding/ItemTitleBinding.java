/*
 * Abstract data-binding holder for the item_title layout that exposes its root LinearLayout and
 * the title and more text views as final fields. The inflate overloads go to
 * ViewDataBinding.inflateInternal with R.layout.item_title, and the bind overloads go to the base
 * bind with the same id. Each path returns this type, filled in by the concrete subclass.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

public abstract class ItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The subclass fills this from slot 2, which is id tv_more.
   */
  @NonNull
  public final TextView tvMore;

  /**
   * The subclass fills this from slot 1, which is id tv_title, so field order here is not slot
   * order.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order (llRoot, tvMore, tvTitle) is the order in which the subclass must hand
   * over the views.
   */
  public ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and the view is attached only when attachToRoot is true.
    return ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, R.layout.item_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view that has no parent layout params.
    return ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, R.layout.item_title, null, false, component);
  }

  public static ItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for item_title and casts the result to this type.
    return (ItemTitleBinding)bind(component, view, R.layout.item_title);
  }
}
