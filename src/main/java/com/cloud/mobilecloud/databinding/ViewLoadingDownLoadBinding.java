package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * Field holder for view_loading_down_load; ViewLoadingDownLoadBindingImpl fills it.
 */
public abstract class ViewLoadingDownLoadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppDownload;

  public ViewLoadingDownLoadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvAppDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAppDownload = tvAppDownload;
  }

  @NonNull
  public static ViewLoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingDownLoadBinding>inflateInternal(inflater, R.layout.view_loading_down_load, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingDownLoadBinding>inflateInternal(inflater, R.layout.view_loading_down_load, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_loading_down_load.
   */
  public static ViewLoadingDownLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingDownLoadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLoadingDownLoadBinding)bind(component, view, R.layout.view_loading_down_load);
  }
}
