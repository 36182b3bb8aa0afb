package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobilecloud.R;

/**
 * Field holder for view_menu_introduction_free_time; ViewMenuIntroductionFreeTimeBindingImpl fills it.
 */
public abstract class ViewMenuIntroductionFreeTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTipRoot;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewMenuIntroductionFreeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTipRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTipRoot = llTipRoot;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewMenuIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMenuIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenuIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMenuIntroductionFreeTimeBinding>inflateInternal(inflater, R.layout.view_menu_introduction_free_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewMenuIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMenuIntroductionFreeTimeBinding>inflateInternal(inflater, R.layout.view_menu_introduction_free_time, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_menu_introduction_free_time.
   */
  public static ViewMenuIntroductionFreeTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenuIntroductionFreeTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMenuIntroductionFreeTimeBinding)bind(component, view, R.layout.view_menu_introduction_free_time);
  }
}
