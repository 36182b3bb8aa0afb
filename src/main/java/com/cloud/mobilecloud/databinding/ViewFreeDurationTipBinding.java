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

/**
 * Field holder for view_free_duration_tip; ViewFreeDurationTipBindingImpl fills it.
 */
public abstract class ViewFreeDurationTipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ViewFreeDurationTipBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewFreeDurationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFreeDurationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFreeDurationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFreeDurationTipBinding>inflateInternal(inflater, R.layout.view_free_duration_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFreeDurationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFreeDurationTipBinding>inflateInternal(inflater, R.layout.view_free_duration_tip, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_free_duration_tip.
   */
  public static ViewFreeDurationTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFreeDurationTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFreeDurationTipBinding)bind(component, view, R.layout.view_free_duration_tip);
  }
}
