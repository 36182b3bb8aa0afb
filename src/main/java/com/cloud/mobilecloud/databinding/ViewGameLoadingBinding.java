package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.mobilecloud.R;

/**
 * View binding for view_game_loading.xml.
 */
public final class ViewGameLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgLoading;

  @NonNull
  public final ImageView ivBgLoadingInner;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llCurPosition;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvCurPosition;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final TextView tvLoadingTitle;

  @NonNull
  public final TextView tvTotalCount;

  private ViewGameLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgLoading, @NonNull ImageView ivBgLoadingInner, @NonNull ImageView ivGameIcon, @NonNull ImageView ivLoading, @NonNull LinearLayout llCurPosition, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvCurPosition, @NonNull TextView tvLoadingTip, @NonNull TextView tvLoadingTitle, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivBgLoading = ivBgLoading;
    this.ivBgLoadingInner = ivBgLoadingInner;
    this.ivGameIcon = ivGameIcon;
    this.ivLoading = ivLoading;
    this.llCurPosition = llCurPosition;
    this.lottieAnimationView = lottieAnimationView;
    this.tvCurPosition = tvCurPosition;
    this.tvLoadingTip = tvLoadingTip;
    this.tvLoadingTitle = tvLoadingTitle;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLoadingBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.iv_bg_loading;
      ImageView ivBgLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLoading == null) {
        break missingId;
      }

      id = R.id.iv_bg_loading_inner;
      ImageView ivBgLoadingInner = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLoadingInner == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.ll_cur_position;
      LinearLayout llCurPosition = ViewBindings.findChildViewById(rootView, id);
      if (llCurPosition == null) {
        break missingId;
      }

      id = R.id.tv_cur_position;
      TextView tvCurPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPosition == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.tv_loading_title;
      TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      return new ViewGameLoadingBinding((ConstraintLayout) rootView, ivBgLoading, ivBgLoadingInner, ivGameIcon, ivLoading, llCurPosition, lottieAnimationView, tvCurPosition, tvLoadingTip, tvLoadingTitle, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
