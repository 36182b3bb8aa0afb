/*
 * Declares the data binding type for the no-action tip dialog: a root container, a content frame,
 * a close icon, a bottom bar and four text views. The overloads without a component fill in
 * DataBindingUtil's default component. They forward to the deprecated overloads, which pass the
 * dialog_fragment_no_action_tip layout id to ViewDataBinding to inflate or bind.
 * DialogFragmentNoActionTipBindingImpl supplies the eight views through the constructor, after
 * which the public fields never change.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class DialogFragmentNoActionTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flContent;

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

  /**
   * The view arguments must come in this order. DialogFragmentNoActionTipBindingImpl builds them
   * from its slot array, so a reordering here must be matched there.
   */
  public DialogFragmentNoActionTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, FrameLayout flContent, ImageView ivClose,
      LinearLayoutCompat llBottom, TextView tvDialogContent, TextView tvDialogTitle,
      TextView tvLeftButton, TextView tvRightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
  }

  @NonNull
  public static DialogFragmentNoActionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only provides
    // layout parameters, which is standard LayoutInflater behavior.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentNoActionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentNoActionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_no_action_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentNoActionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_no_action_tip, null, false, component);
  }

  public static DialogFragmentNoActionTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentNoActionTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_no_action_tip.
    return (DialogFragmentNoActionTipBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_no_action_tip);
  }
}
