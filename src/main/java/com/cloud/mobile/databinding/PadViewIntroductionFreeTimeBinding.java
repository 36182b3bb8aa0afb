/*
 * Declares the data-binding holder for the introduction free-time layout, exposing its tip
 * container and RecyclerView; a concrete subclass fills the fields and manages rebinding. The
 * static inflate and bind methods route through ViewDataBinding with
 * R.layout.pad_view_introduction_free_time. They use the default component from DataBindingUtil
 * unless one is given.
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

public abstract class PadViewIntroductionFreeTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTipRoot;

  @NonNull
  public final RecyclerView recyclerView;

  public PadViewIntroductionFreeTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTipRoot, RecyclerView recyclerView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // shown passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTipRoot = llTipRoot;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PadViewIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadViewIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadViewIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout for this layout ID and returns its binding, attaching to
    // parent when attachToParent is true.
    return ViewDataBinding.<PadViewIntroductionFreeTimeBinding>inflateInternal(inflater, R.layout.pad_view_introduction_free_time, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PadViewIntroductionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadViewIntroductionFreeTimeBinding>inflateInternal(inflater, R.layout.pad_view_introduction_free_time, null, false, component);
  }

  public static PadViewIntroductionFreeTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadViewIntroductionFreeTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind obtains the binding for this view and layout ID; the cast
    // assumes the result is of this type.
    return (PadViewIntroductionFreeTimeBinding)bind(component, view, R.layout.pad_view_introduction_free_time);
  }
}
