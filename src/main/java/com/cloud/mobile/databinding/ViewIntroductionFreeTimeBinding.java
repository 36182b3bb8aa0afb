/*
 * Declares the data-binding type for the view_introduction_free_time layout, exposing its
 * llTipRoot LinearLayout and its RecyclerView. Each inflate or bind overload without a component
 * argument fills in DataBindingUtil's default component and forwards to the matching deprecated
 * overload. Those overloads pass the layout resource id to ViewDataBinding's static helpers, which
 * create the concrete binding. A subclass such as ViewIntroductionFreeTimeBindingImpl finds the
 * views and passes them up through the constructor.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobile.R;

public abstract class ViewIntroductionFreeTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTipRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the shown
   * subclass passes 0 because it observes nothing.
   */
  public ViewIntroductionFreeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTipRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTipRoot = llTipRoot;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root is detached and carries no parent
    // layout params.
    return ViewDataBinding.<ViewIntroductionFreeTimeBinding>inflateInternal(inflater, R.layout.view_introduction_free_time, null, false, component);
  }

  @NonNull
  public static ViewIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the data-binding helper which layout to inflate and which binding class
    // to create for it.
    return ViewDataBinding.<ViewIntroductionFreeTimeBinding>inflateInternal(inflater, R.layout.view_introduction_free_time, parent, attachToParent, component);
  }

  public static ViewIntroductionFreeTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIntroductionFreeTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view was inflated from view_introduction_free_time, since the
    // helper picks the binding class from that layout id.
    return (ViewIntroductionFreeTimeBinding)bind(component, view, R.layout.view_introduction_free_time);
  }
}
