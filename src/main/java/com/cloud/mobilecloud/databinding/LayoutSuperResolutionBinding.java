/*
 * Gives typed access to the super-resolution layout: a FrameLayout root with a LinearLayout, a
 * ConstraintLayout, two CloudRoundedImageViews and a FrameLayout head. inflate builds the tree
 * from R.layout.layout_super_resolution and passes the root to bind. bind resolves five children
 * by id, but flContainer is never looked up and simply reuses the root. So getRoot() and
 * flContainer return the same object, and changes made through either one affect that single view.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.welbenia.common.widget.CloudRoundedImageView;

public final class LayoutSuperResolutionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final ConstraintLayout clImageContainer;

  /**
   * Holds the same FrameLayout reference as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CloudRoundedImageView ivCloseEffect;

  @NonNull
  public final CloudRoundedImageView ivOpenEffect;

  /**
   * Typed FrameLayout and found under R.id.ll_head.
   */
  @NonNull
  public final FrameLayout llHead;

  private LayoutSuperResolutionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clContainer, @NonNull ConstraintLayout clImageContainer,
      @NonNull FrameLayout flContainer, @NonNull CloudRoundedImageView ivCloseEffect,
      @NonNull CloudRoundedImageView ivOpenEffect, @NonNull FrameLayout llHead) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clImageContainer = clImageContainer;
    this.flContainer = flContainer;
    this.ivCloseEffect = ivCloseEffect;
    this.ivOpenEffect = ivOpenEffect;
    this.llHead = llHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and attachToParent is applied by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_super_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperResolutionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cl_container, cl_image_container, iv_close_effect, iv_open_effect, ll_head.
    // The first one missing decides the error message.
    missingId: {
      id = R.id.cl_container;
      LinearLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_image_container;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      // The root view itself serves as the fl_container view
      FrameLayout flContainer = (FrameLayout) rootView;

      // No id is recorded for flContainer because no lookup happens for it. Its only failure mode
      // is the cast, which throws ClassCastException rather than reaching the error path.
      id = R.id.iv_close_effect;
      CloudRoundedImageView ivCloseEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEffect == null) {
        break missingId;
      }

      id = R.id.iv_open_effect;
      CloudRoundedImageView ivOpenEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenEffect == null) {
        break missingId;
      }

      id = R.id.ll_head;
      FrameLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      // rootView and flContainer are the same reference in this constructor call.
      return new LayoutSuperResolutionBinding((FrameLayout) rootView, clContainer, clImageContainer,
          flContainer, ivCloseEffect, ivOpenEffect, llHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking ll_head passes every earlier step and fails here with that
    // entry's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
