package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * Field holder for view_loading_remain_time; ViewLoadingRemainTimeBindingImpl fills it.
 */
public abstract class ViewLoadingRemainTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVideoReward;

  @NonNull
  public final TextView skvTime;

  @NonNull
  public final TextView tvRemainTime;

  public ViewLoadingRemainTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llVideoReward, TextView skvTime, TextView tvRemainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVideoReward = llVideoReward;
    this.skvTime = skvTime;
    this.tvRemainTime = tvRemainTime;
  }

  @NonNull
  public static ViewLoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingRemainTimeBinding>inflateInternal(inflater, R.layout.view_loading_remain_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingRemainTimeBinding>inflateInternal(inflater, R.layout.view_loading_remain_time, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_loading_remain_time.
   */
  public static ViewLoadingRemainTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingRemainTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLoadingRemainTimeBinding)bind(component, view, R.layout.view_loading_remain_time);
  }
}
