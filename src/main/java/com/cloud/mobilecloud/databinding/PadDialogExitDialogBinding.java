/*
 * Declares the typed view fields of the exit dialog layout and the static entry points that create
 * or attach a binding for it. Each inflate overload that takes no component argument fills in
 * DataBindingUtil's default component and forwards to one of the two component-taking forms. Those
 * forms hand the pad_dialog_exit_dialog layout id to ViewDataBinding.inflateInternal, and bind
 * follows the same pattern for an existing view. A subclass supplies every field through the
 * constructor, and each field is final once set.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class PadDialogExitDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout llBtnLayout;

  @NonNull
  public final LinearLayout llCreateLauncher;

  @NonNull
  public final LinearLayout llHangUp;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateLauncher;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHangUp;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Receives views that a subclass has already resolved, in this fixed parameter order. The super
   * call passes the local field count, which ViewDataBinding uses to size its tracking of observed
   * fields.
   */
  public PadDialogExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContainer, FrameLayout flRoot, ImageView ivGameIcon, LinearLayout llBtnLayout,
      LinearLayout llCreateLauncher, LinearLayout llHangUp, LinearLayout llLeft, TextView tvCancel,
      TextView tvCreateLauncher, TextView tvDialogTitle, TextView tvExit, TextView tvHangUp,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.flRoot = flRoot;
    this.ivGameIcon = ivGameIcon;
    this.llBtnLayout = llBtnLayout;
    this.llCreateLauncher = llCreateLauncher;
    this.llHangUp = llHangUp;
    this.llLeft = llLeft;
    this.tvCancel = tvCancel;
    this.tvCreateLauncher = tvCreateLauncher;
    this.tvDialogTitle = tvDialogTitle;
    this.tvExit = tvExit;
    this.tvHangUp = tvHangUp;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static PadDialogExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned view is detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadDialogExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadDialogExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PadDialogExitDialogBinding>inflateInternal(inflater, R.layout.pad_dialog_exit_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadDialogExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no layout params are taken from a parent and nothing is
    // attached.
    return ViewDataBinding.<PadDialogExitDialogBinding>inflateInternal(inflater, R.layout.pad_dialog_exit_dialog, null, false, component);
  }

  public static PadDialogExitDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadDialogExitDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id, so this cast only holds for a view inflated
    // from pad_dialog_exit_dialog.
    return (PadDialogExitDialogBinding)bind(component, view, R.layout.pad_dialog_exit_dialog);
  }
}
