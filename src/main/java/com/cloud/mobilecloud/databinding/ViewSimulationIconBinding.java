/*
 * Holds typed references to the views of the view_simulation_icon layout: image, frame and text
 * views under a ConstraintLayout root. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up ten children by id and also uses the root itself as flRoot. Only when every
 * lookup succeeds does it call the private constructor, so a returned binding never has a null
 * field. Otherwise it throws with the name of the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.StrokeTextView;
import com.welbenia.common.widget.CloudRoundedImageView;

public final class ViewSimulationIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgSimulationIcon;

  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final FrameLayout flSimulationIcon;

  @NonNull
  public final LinearLayout flSimulationKeycodeIcon;

  @NonNull
  public final ImageView ivCombinationAdd;

  @NonNull
  public final CloudRoundedImageView ivSimulationIcon;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvCombineIcon2;

  @NonNull
  public final TextView tvCombineNormalIcon2;

  @NonNull
  public final StrokeTextView tvSimulationIconDesc;

  @NonNull
  public final TextView tvSimulationKeycodeIcon;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * first.
   */
  private ViewSimulationIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgSimulationIcon, @NonNull ConstraintLayout flRoot,
      @NonNull FrameLayout flSimulationIcon, @NonNull LinearLayout flSimulationKeycodeIcon,
      @NonNull ImageView ivCombinationAdd, @NonNull CloudRoundedImageView ivSimulationIcon,
      @NonNull ImageView ivTopIcon, @NonNull TextView tvCombineIcon2,
      @NonNull TextView tvCombineNormalIcon2, @NonNull StrokeTextView tvSimulationIconDesc,
      @NonNull TextView tvSimulationKeycodeIcon) {
    this.rootView = rootView;
    this.bgSimulationIcon = bgSimulationIcon;
    this.flRoot = flRoot;
    this.flSimulationIcon = flSimulationIcon;
    this.flSimulationKeycodeIcon = flSimulationKeycodeIcon;
    this.ivCombinationAdd = ivCombinationAdd;
    this.ivSimulationIcon = ivSimulationIcon;
    this.ivTopIcon = ivTopIcon;
    this.tvCombineIcon2 = tvCombineIcon2;
    this.tvCombineNormalIcon2 = tvCombineNormalIcon2;
    this.tvSimulationIconDesc = tvSimulationIconDesc;
    this.tvSimulationKeycodeIcon = tvSimulationKeycodeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimulationIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimulationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; parent only shapes layout params, and addView below
    // attaches when asked, so bind always sees the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_simulation_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimulationIconBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Every failed lookup leaves this block with id holding the id just tried, which the code
    // after the block uses for the message.
    missingId: {
      id = R.id.bg_simulation_icon;
      ImageView bgSimulationIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgSimulationIcon == null) {
        break missingId;
      }

      // The root has this id itself, so it is cast from rootView rather than looked up; the root
      // must be a ConstraintLayout.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.fl_simulation_icon;
      FrameLayout flSimulationIcon = ViewBindings.findChildViewById(rootView, id);
      if (flSimulationIcon == null) {
        break missingId;
      }

      id = R.id.fl_simulation_keycode_icon;
      // The declared variable type fixes the expected widget class; a view under this id of
      // another class throws ClassCastException here, not the missing-id error.
      LinearLayout flSimulationKeycodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flSimulationKeycodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_combination_add;
      ImageView ivCombinationAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCombinationAdd == null) {
        break missingId;
      }

      id = R.id.iv_simulation_icon;
      CloudRoundedImageView ivSimulationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulationIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_combine_icon2;
      TextView tvCombineIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_combine_normal_icon2;
      TextView tvCombineNormalIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineNormalIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_simulation_icon_desc;
      StrokeTextView tvSimulationIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationIconDesc == null) {
        break missingId;
      }

      id = R.id.tv_simulation_keycode_icon;
      TextView tvSimulationKeycodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationKeycodeIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ViewSimulationIconBinding((ConstraintLayout) rootView, bgSimulationIcon, flRoot,
          flSimulationIcon, flSimulationKeycodeIcon, ivCombinationAdd, ivSimulationIcon, ivTopIcon,
          tvCombineIcon2, tvCombineNormalIcon2, tvSimulationIconDesc, tvSimulationKeycodeIcon);
    }
    // Because the lookups run in a fixed order, only one id is reported. For example, if both
    // tv_combine_icon2 and tv_simulation_keycode_icon are absent, the earlier tv_combine_icon2 is
    // named and the later one is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
