/*
 * Holds typed references to the twelve required child views of the dialog_update layout and its
 * FrameLayout root, so callers reach them without repeated lookups. Both inflate overloads inflate
 * the layout detached, attach it to a parent if asked, and then hand the root to bind. bind is
 * also the entry point when the view tree already exists. It resolves every child by ID and either
 * builds the instance or throws, so once an instance exists, every public field refers to a found
 * view.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llUpgradeContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvForceUpdateTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeTitle;

  /**
   * Private, so every instance comes from bind, after all twelve lookups have succeeded.
   */
  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar downloadProgress,
      @NonNull ImageView ivUpdateClose, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llUpgradeContent,
      @NonNull ScrollView scrollView, @NonNull TextView subTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvForceUpdateTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUpgradeTitle) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.ivUpdateClose = ivUpdateClose;
    this.llContent = llContent;
    this.llMain = llMain;
    this.llUpgradeContent = llUpgradeContent;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvForceUpdateTip = tvForceUpdateTip;
    this.tvTitle = tvTitle;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the View return type of ViewBinding to FrameLayout, which bind guarantees through
    // its cast.
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_* attributes from the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true returns the parent instead of
    // the layout root; passing parent still lets its LayoutParams be applied.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and success returns from
    // inside it. Lookups run in this fixed order, so only the first absent ID is reported: if both
    // tv_cancel and tv_title are missing, the message names tv_cancel.
    missingId: {
      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_content;
      LinearLayout llUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_force_update_tip;
      TextView tvForceUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvForceUpdateTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout, even
      // when all children are found.
      return new DialogUpdateBinding((FrameLayout) rootView, downloadProgress, ivUpdateClose,
          llContent, llMain, llUpgradeContent, scrollView, subTitle, tvCancel, tvConfirm,
          tvForceUpdateTip, tvTitle, tvUpgradeTitle);
    }
    // getResourceName yields a "package:type/entry" string, for example ending in "id/tv_cancel",
    // which makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
