/*
 * Declares the views of the game consume tip dialog layout as a data binding class, leaving dirty
 * tracking and rebinding to the subclass that fills in these fields. Every inflate overload ends
 * in inflateInternal with the same layout resource, and every bind overload ends in
 * ViewDataBinding.bind. Both use the default binding component when none is passed, and the result
 * is cast to this type. Fields are assigned once in the constructor, from views the subclass has
 * mapped out of the inflated tree.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class DialogFragmentGameConsumeTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observable field
   * tracking from it; the Impl subclass passes 0.
   */
  public DialogFragmentGameConsumeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayoutCompat llBottom, TextView tvDialogContent,
      TextView tvDialogTitle, TextView tvLeftButton, TextView tvRightButton, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogFragmentGameConsumeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentGameConsumeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a caller that needs a custom component must use the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogFragmentGameConsumeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentGameConsumeTipBinding)ViewDataBinding.<DialogFragmentGameConsumeTipBinding>inflateInternal(inflater, R.layout.dialog_fragment_game_consume_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogFragmentGameConsumeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogFragmentGameConsumeTipBinding)ViewDataBinding.<DialogFragmentGameConsumeTipBinding>inflateInternal(inflater, R.layout.dialog_fragment_game_consume_tip, null, false, component);
  }

  public static DialogFragmentGameConsumeTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogFragmentGameConsumeTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout. The layout id is passed so that the binding matching
    // this view can be chosen, and the cast assumes that binding is of this type.
    return (DialogFragmentGameConsumeTipBinding)bind(component, view, R.layout.dialog_fragment_game_consume_tip);
  }
}
