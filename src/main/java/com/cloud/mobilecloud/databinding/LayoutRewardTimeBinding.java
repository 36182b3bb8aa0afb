/*
 * Gives typed access to the reward-time layout: a ConstraintLayout root with an ImageView and two
 * SkewTextView labels. inflate builds the tree from R.layout.layout_reward_time and passes the
 * root to bind. bind finds the three children in order and throws on the first one that is
 * missing.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.welbenia.common.widget.SkewTextView;

public final class LayoutRewardTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final SkewTextView tvTimeLength;

  @NonNull
  public final SkewTextView tvTimeUnit;

  private LayoutRewardTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlus,
      @NonNull SkewTextView tvTimeLength, @NonNull SkewTextView tvTimeUnit) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.tvTimeLength = tvTimeLength;
    this.tvTimeUnit = tvTimeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only by the explicit addView below, so bind
    // always gets the bare root.
    View root = inflater.inflate(R.layout.layout_reward_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardTimeBinding bind(@NonNull View rootView) {
    int id;
    // For example, a tree with iv_plus but no tv_time_length breaks out at the second check, and
    // tv_time_unit is never looked up.
    missingId: {
      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      // The generic return type is inferred from this variable. A view of another class under this
      // id therefore throws ClassCastException here instead of returning null.
      SkewTextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      SkewTextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      // Requires the top element of the layout to be a ConstraintLayout, since rootView is cast to
      // that type.
      return new LayoutRewardTimeBinding((ConstraintLayout) rootView, ivPlus, tvTimeLength,
          tvTimeUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
