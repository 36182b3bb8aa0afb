package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

/**
 * Field holder for pad_item_title; PadItemTitleBindingImpl fills it.
 */
public abstract class PadItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  public PadItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRoot, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PadItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PadItemTitleBinding>inflateInternal(inflater, R.layout.pad_item_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadItemTitleBinding>inflateInternal(inflater, R.layout.pad_item_title, null, false, component);
  }

  /**
   * The view must be the root of an inflated pad_item_title.
   */
  public static PadItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (PadItemTitleBinding)bind(component, view, R.layout.pad_item_title);
  }
}
