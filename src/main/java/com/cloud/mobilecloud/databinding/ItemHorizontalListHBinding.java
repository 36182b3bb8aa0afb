/*
 * Gives typed access to the item_horizontal_list_h layout through two non-null fields, the root
 * frame and a RecyclerView. Every inflate and bind overload ends in ViewDataBinding with this
 * layout id. When no component is given, DataBindingUtil's default component is used, and the
 * runtime returns the concrete subclass, which locates both views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobilecloud.R;

public abstract class ItemHorizontalListHBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive already found by the subclass. ItemHorizontalListHBindingImpl passes 0 for
   * _localFieldCount because it watches no observable fields.
   */
  public ItemHorizontalListHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemHorizontalListHBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null root and false, so attaching the
    // view is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true. Either way the result
    // is the binding, not the parent.
    return ViewDataBinding.<ItemHorizontalListHBinding>inflateInternal(inflater, R.layout.item_horizontal_list_h, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalListHBinding>inflateInternal(inflater, R.layout.item_horizontal_list_h, null, false, component);
  }

  public static ItemHorizontalListHBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalListHBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id passed here selects this class's
    // subclass, which is why the cast holds.
    return (ItemHorizontalListHBinding)bind(component, view, R.layout.item_horizontal_list_h);
  }
}
