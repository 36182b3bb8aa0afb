/*
 * Declares the two typed views of the pad_item_horizontal_bigcard layout, a FrameLayout and a
 * RecyclerView, as an abstract ViewDataBinding. The static inflate and bind overloads all end in
 * the data binding library with this layout's id. The overloads without a component argument
 * supply DataBindingUtil's default component and forward to the deprecated ones, which do the
 * work.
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

public abstract class PadItemHorizontalBigcardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * In the subclass flRoot is slot 0 of the mapped views, the layout root, so it and getRoot refer
   * to the same FrameLayout.
   */
  public PadItemHorizontalBigcardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PadItemHorizontalBigcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadItemHorizontalBigcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflater adds the root to parent itself before the binding
    // is returned.
    return ViewDataBinding.<PadItemHorizontalBigcardBinding>inflateInternal(inflater, R.layout.pad_item_horizontal_bigcard, parent, attachToParent, component);
  }

  @NonNull
  public static PadItemHorizontalBigcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadItemHorizontalBigcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is built without a parent, so no container layout params apply until the caller
    // adds it somewhere.
    return ViewDataBinding.<PadItemHorizontalBigcardBinding>inflateInternal(inflater, R.layout.pad_item_horizontal_bigcard, null, false, component);
  }

  public static PadItemHorizontalBigcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadItemHorizontalBigcardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast relies on the library returning this type for
    // its id.
    return (PadItemHorizontalBigcardBinding)bind(component, view, R.layout.pad_item_horizontal_bigcard);
  }
}
