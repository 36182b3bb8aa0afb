package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * Field holder for view_loading_time; ViewLoadingTimeBindingImpl fills it.
 */
public abstract class ViewLoadingTimeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivQuickQueue;

  @NonNull
  public final LinearLayout llQuickQueue;

  @NonNull
  public final TextView tvQuickQueue;

  @NonNull
  public final TextView tvSaveTime;

  @NonNull
  public final TextView tvWaitTime;

  public ViewLoadingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView ivQuickQueue, LinearLayout llQuickQueue, TextView tvQuickQueue, TextView tvSaveTime, TextView tvWaitTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivQuickQueue = ivQuickQueue;
    this.llQuickQueue = llQuickQueue;
    this.tvQuickQueue = tvQuickQueue;
    this.tvSaveTime = tvSaveTime;
    this.tvWaitTime = tvWaitTime;
  }

  @NonNull
  public static ViewLoadingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingTimeBinding>inflateInternal(inflater, R.layout.view_loading_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingTimeBinding>inflateInternal(inflater, R.layout.view_loading_time, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_loading_time.
   */
  public static ViewLoadingTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLoadingTimeBinding)bind(component, view, R.layout.view_loading_time);
  }
}
