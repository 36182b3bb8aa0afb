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
 * Field holder for view_optimization_pop; ViewOptimizationPopBindingImpl fills it.
 */
public abstract class ViewOptimizationPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPopArrow;

  @NonNull
  public final ImageView ivPopArrowBottom;

  @NonNull
  public final TextView tvContent;

  public ViewOptimizationPopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPopArrow, ImageView ivPopArrowBottom, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPopArrow = ivPopArrow;
    this.ivPopArrowBottom = ivPopArrowBottom;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ViewOptimizationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOptimizationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOptimizationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOptimizationPopBinding>inflateInternal(inflater, R.layout.view_optimization_pop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewOptimizationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOptimizationPopBinding>inflateInternal(inflater, R.layout.view_optimization_pop, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_optimization_pop.
   */
  public static ViewOptimizationPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOptimizationPopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOptimizationPopBinding)bind(component, view, R.layout.view_optimization_pop);
  }
}
