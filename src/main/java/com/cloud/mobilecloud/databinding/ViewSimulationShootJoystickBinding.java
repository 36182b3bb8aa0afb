/*
 * Holds typed references to the views of the view_simulation_shoot_joystick layout under a
 * FrameLayout root. These include joystick, direction, fire-tip and outer-ring views plus a
 * description text. The inflate overloads build the tree and pass its root to bind. bind looks up
 * seven children by id in order and uses the root itself as flJoystick. It returns a binding only
 * when all are found, and otherwise throws with the first missing id's name.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.BlurBorderCircleView;
import com.cloud.mobilecloud.widget.StrokeTextView;
import com.welbenia.common.widget.CloudRoundedImageView;

public final class ViewSimulationShootJoystickBinding implements ViewBinding {
  /**
   * Root of the inflated layout; flJoystick holds the same object, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flInnerJoystick;

  @NonNull
  public final FrameLayout flJoystick;

  @NonNull
  public final ImageView ivFireTip;

  @NonNull
  public final CloudRoundedImageView ivJoystick;

  @NonNull
  public final CloudRoundedImageView ivJoystickArea;

  @NonNull
  public final ImageView ivJoystickDirection;

  @NonNull
  public final CloudRoundedImageView ivJoystickDirectionRing;

  @NonNull
  public final BlurBorderCircleView ivOuterArea;

  @NonNull
  public final StrokeTextView tvJoystickDesc;

  /**
   * Private, so instances exist only after bind has resolved every argument.
   */
  private ViewSimulationShootJoystickBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flInnerJoystick, @NonNull FrameLayout flJoystick,
      @NonNull ImageView ivFireTip, @NonNull CloudRoundedImageView ivJoystick,
      @NonNull CloudRoundedImageView ivJoystickArea, @NonNull ImageView ivJoystickDirection,
      @NonNull CloudRoundedImageView ivJoystickDirectionRing,
      @NonNull BlurBorderCircleView ivOuterArea, @NonNull StrokeTextView tvJoystickDesc) {
    this.rootView = rootView;
    this.flInnerJoystick = flInnerJoystick;
    this.flJoystick = flJoystick;
    this.ivFireTip = ivFireTip;
    this.ivJoystick = ivJoystick;
    this.ivJoystickArea = ivJoystickArea;
    this.ivJoystickDirection = ivJoystickDirection;
    this.ivJoystickDirectionRing = ivJoystickDirectionRing;
    this.ivOuterArea = ivOuterArea;
    this.tvJoystickDesc = tvJoystickDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimulationShootJoystickBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimulationShootJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout params, and addView below attaches
    // when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_simulation_shoot_joystick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimulationShootJoystickBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup exits this block with id holding the id just tried; the lines after the
    // block report it.
    missingId: {
      id = R.id.fl_inner_joystick;
      FrameLayout flInnerJoystick = ViewBindings.findChildViewById(rootView, id);
      if (flInnerJoystick == null) {
        break missingId;
      }

      // The root has this id itself, so it is cast rather than looked up; the root must be a
      // FrameLayout.
      FrameLayout flJoystick = (FrameLayout) rootView;

      id = R.id.iv_fire_tip;
      ImageView ivFireTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFireTip == null) {
        break missingId;
      }

      id = R.id.iv_joystick;
      CloudRoundedImageView ivJoystick = ViewBindings.findChildViewById(rootView, id);
      if (ivJoystick == null) {
        break missingId;
      }

      id = R.id.iv_joystick_area;
      CloudRoundedImageView ivJoystickArea = ViewBindings.findChildViewById(rootView, id);
      if (ivJoystickArea == null) {
        break missingId;
      }

      id = R.id.iv_joystick_direction;
      ImageView ivJoystickDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivJoystickDirection == null) {
        break missingId;
      }

      id = R.id.iv_joystick_direction_ring;
      CloudRoundedImageView ivJoystickDirectionRing = ViewBindings.findChildViewById(rootView, id);
      if (ivJoystickDirectionRing == null) {
        break missingId;
      }

      id = R.id.iv_outer_area;
      // This lookup expects a BlurBorderCircleView; a view with this id of any other class throws
      // ClassCastException here instead of the missing-id error.
      BlurBorderCircleView ivOuterArea = ViewBindings.findChildViewById(rootView, id);
      if (ivOuterArea == null) {
        break missingId;
      }

      id = R.id.tv_joystick_desc;
      StrokeTextView tvJoystickDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoystickDesc == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ViewSimulationShootJoystickBinding((FrameLayout) rootView, flInnerJoystick,
          flJoystick, ivFireTip, ivJoystick, ivJoystickArea, ivJoystickDirection,
          ivJoystickDirectionRing, ivOuterArea, tvJoystickDesc);
    }
    // If only tv_joystick_desc is missing, the six earlier lookups succeed, id is left at
    // R.id.tv_joystick_desc, and its name of the form package:id/tv_joystick_desc goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
