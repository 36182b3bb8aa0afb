/*
 * Abstract binding for the pad_view_loading_remain_time layout that exposes four of its views as
 * final fields and offers static factories. Each inflate overload without a component passes
 * DataBindingUtil's default component to a deprecated counterpart, which inflates the layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap an already inflated view in the
 * same way. A concrete subclass fills the fields once in its constructor, and they are never
 * replaced afterwards.
 */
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
import com.welbenia.common.widget.SkewTextView;

public abstract class PadViewLoadingRemainTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final LinearLayout llVideoReward;

  @NonNull
  public final SkewTextView skvTime;

  @NonNull
  public final TextView tvRemainTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
   * unchanged to ViewDataBinding.
   */
  public PadViewLoadingRemainTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowIcon, LinearLayout llVideoReward, SkewTextView skvTime, TextView tvRemainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowIcon = ivArrowIcon;
    this.llVideoReward = llVideoReward;
    this.skvTime = skvTime;
    this.tvRemainTime = tvRemainTime;
  }

  @NonNull
  public static PadViewLoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here, but then attachToParent has nothing to attach to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadViewLoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed, so every overload produces a binding for the same layout; only the
    // parent, attachment and component vary.
    return ViewDataBinding.<PadViewLoadingRemainTimeBinding>inflateInternal(inflater, R.layout.pad_view_loading_remain_time, parent, attachToParent, component);
  }

  @NonNull
  public static PadViewLoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Chooses the default component, then uses the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadViewLoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachment is always false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<PadViewLoadingRemainTimeBinding>inflateInternal(inflater, R.layout.pad_view_loading_remain_time, null, false, component);
  }

  public static PadViewLoadingRemainTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadViewLoadingRemainTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's bind for this layout id and casts the result back to this
    // class.
    return (PadViewLoadingRemainTimeBinding)bind(component, view, R.layout.pad_view_loading_remain_time);
  }
}
