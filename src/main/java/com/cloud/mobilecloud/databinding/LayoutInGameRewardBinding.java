/*
 * Gives typed access to the in-game reward layout: a FrameLayout root holding a ConstraintLayout,
 * a SkewRewardTextView and two TextViews. inflate builds the tree from
 * R.layout.layout_in_game_reward and hands the root to bind. bind looks up the four children in a
 * fixed order and constructs the binding only when all four are found.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.SkewRewardTextView;

public final class LayoutInGameRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SkewRewardTextView rtvReward;

  @NonNull
  public final TextView tvExceedTip;

  @NonNull
  public final TextView tvTitle;

  private LayoutInGameRewardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull SkewRewardTextView rtvReward, @NonNull TextView tvExceedTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rtvReward = rtvReward;
    this.tvExceedTip = tvExceedTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInGameRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps one path into bind. When a parent is
    // present it still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_in_game_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInGameRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_root, rtv_reward, tv_exceed_tip, tv_title. The first miss ends
    // the search, so the error names only that id even if later ones are also absent.
    missingId: {
      id = R.id.cl_root;
      // findChildViewById searches the children below rootView, not rootView itself. A null result
      // means no descendant has this id.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.rtv_reward;
      SkewRewardTextView rtvReward = ViewBindings.findChildViewById(rootView, id);
      if (rtvReward == null) {
        break missingId;
      }

      id = R.id.tv_exceed_tip;
      TextView tvExceedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExceedTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout requires the layout's top element to be a FrameLayout;
      // otherwise this throws ClassCastException.
      return new LayoutInGameRewardBinding((FrameLayout) rootView, clRoot, rtvReward, tvExceedTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without tv_title passes the first three checks and then fails here with
    // a message naming that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
