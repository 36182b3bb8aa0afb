package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * Field holder for view_loading_quick_queue_tip; ViewLoadingQuickQueueTipBindingImpl fills it.
 */
public abstract class ViewLoadingQuickQueueTipBinding extends ViewDataBinding {

  public ViewLoadingQuickQueueTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewLoadingQuickQueueTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoadingQuickQueueTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingQuickQueueTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingQuickQueueTipBinding>inflateInternal(inflater, R.layout.view_loading_quick_queue_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoadingQuickQueueTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingQuickQueueTipBinding>inflateInternal(inflater, R.layout.view_loading_quick_queue_tip, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_loading_quick_queue_tip.
   */
  public static ViewLoadingQuickQueueTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingQuickQueueTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLoadingQuickQueueTipBinding)bind(component, view, R.layout.view_loading_quick_queue_tip);
  }
}
