/*
 * Gives typed access to the dialog_give_free_time layout: an inner container, a background image,
 * a SkewRewardTextView, a tip label and a title. The static bind and inflate methods are the only
 * entry points. Each overload without a component argument fills in the default binding component
 * and forwards to a deprecated overload, which has the ViewDataBinding base look up or inflate the
 * layout and casts the result. The five view fields are final and assigned once.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.SkewRewardTextView;

/**
 * The public fields are what callers use to reach the views.
 */
public abstract class DialogGiveFreeTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SkewRewardTextView rtvReward;

  @NonNull
  public final TextView tvExceedTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names in alphabetical order. A subclass must pass views in this
   * order, because the two TextView parameters would accept each other's values without a compile
   * error.
   */
  public DialogGiveFreeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivBg, SkewRewardTextView rtvReward, TextView tvExceedTip,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.rtvReward = rtvReward;
    this.tvExceedTip = tvExceedTip;
    this.tvTitle = tvTitle;
  }

  public static DialogGiveFreeTimeBinding bind(@NonNull View view) {
    // The view passed in must be the root of a dialog_give_free_time tree, or the cast in the
    // forwarded call fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGiveFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new tree is added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiveFreeTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The component-first argument order makes this call resolve to the base class's static bind.
    // The layout id picks the binding type.
    return (DialogGiveFreeTimeBinding)bind(component, view, R.layout.dialog_give_free_time);
  }

  @Deprecated
  @NonNull
  public static DialogGiveFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogGiveFreeTimeBinding)inflateInternal(inflater, R.layout.dialog_give_free_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGiveFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, leaving the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiveFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root gets no container layout params and is not attached.
    return (DialogGiveFreeTimeBinding)inflateInternal(inflater, R.layout.dialog_give_free_time, null, false, component);
  }
}
