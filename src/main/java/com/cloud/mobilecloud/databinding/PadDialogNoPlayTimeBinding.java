/*
 * Binding base for the no-play-time dialog, exposing seven views: one ImageView and six TextViews.
 * A subclass resolves the views and passes them to the constructor. The static inflate overloads
 * default the component through DataBindingUtil and converge on ViewDataBinding.inflateInternal
 * with the pad_dialog_no_play_time layout id, and bind follows the same path for an existing view.
 */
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

public abstract class PadDialogNoPlayTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUnlimited;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlimited;

  @NonNull
  public final TextView tvVipDiscount;

  /**
   * Parameters arrive in alphabetical field order rather than layout order, so a subclass must
   * pass each view in exactly this position.
   */
  public PadDialogNoPlayTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUnlimited, TextView tvBuy, TextView tvCancel, TextView tvDownLoad,
      TextView tvTitle, TextView tvUnlimited, TextView tvVipDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnlimited = ivUnlimited;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvDownLoad = tvDownLoad;
    this.tvTitle = tvTitle;
    this.tvUnlimited = tvUnlimited;
    this.tvVipDiscount = tvVipDiscount;
  }

  @NonNull
  public static PadDialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadDialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component; every overload uses the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadDialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PadDialogNoPlayTimeBinding>inflateInternal(inflater, R.layout.pad_dialog_no_play_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadDialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without layout params derived from a
    // parent.
    return ViewDataBinding.<PadDialogNoPlayTimeBinding>inflateInternal(inflater, R.layout.pad_dialog_no_play_time, null, false, component);
  }

  public static PadDialogNoPlayTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadDialogNoPlayTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PadDialogNoPlayTimeBinding)bind(component, view, R.layout.pad_dialog_no_play_time);
  }
}
