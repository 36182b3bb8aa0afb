/*
 * Holds typed references to the views of the view_simulation_joystick layout under a FrameLayout
 * root. These include joystick, direction, auto-run and outer-area images plus a description text.
 * The inflate overloads build the tree and call bind. bind looks up twelve children by id in a
 * fixed order and treats the root itself as flJoystick. It constructs the binding only when every
 * lookup succeeds, and otherwise throws with the first missing id's resource name.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.StrokeTextView;
import com.welbenia.common.widget.CloudRoundedImageView;

public final class ViewSimulationJoystickBinding implements ViewBinding {
  /**
   * Root of the inflated layout; flJoystick is the same object, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flInnerJoystick;

  @NonNull
  public final FrameLayout flJoystick;

  @NonNull
  public final CloudRoundedImageView ivAutoRun;

  @NonNull
  public final ImageView ivAutoRunArrow;

  @NonNull
  public final ImageView ivAutoRunLock;

  @NonNull
  public final CloudRoundedImageView ivCenter;

  @NonNull
  public final CloudRoundedImageView ivJoystick;

  @NonNull
  public final CloudRoundedImageView ivJoystickArea;

  @NonNull
  public final ImageView ivJoystickDirection;

  @NonNull
  public final CloudRoundedImageView ivJoystickDirectionRing;

  @NonNull
  public final ImageView ivOuterArea;

  @NonNull
  public final LinearLayout llOuterBigArea;

  @NonNull
  public final StrokeTextView tvJoystickDesc;

  /**
   * Private, so every instance comes from bind with all fourteen references already resolved.
   */
  private ViewSimulationJoystickBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flInnerJoystick, @NonNull FrameLayout flJoystick,
      @NonNull CloudRoundedImageView ivAutoRun, @NonNull ImageView ivAutoRunArrow,
      @NonNull ImageView ivAutoRunLock, @NonNull CloudRoundedImageView ivCenter,
      @NonNull CloudRoundedImageView ivJoystick, @NonNull CloudRoundedImageView ivJoystickArea,
      @NonNull ImageView ivJoystickDirection,
      @NonNull CloudRoundedImageView ivJoystickDirectionRing, @NonNull ImageView ivOuterArea,
      @NonNull LinearLayout llOuterBigArea, @NonNull StrokeTextView tvJoystickDesc) {
    this.rootView = rootView;
    this.flInnerJoystick = flInnerJoystick;
    this.flJoystick = flJoystick;
    this.ivAutoRun = ivAutoRun;
    this.ivAutoRunArrow = ivAutoRunArrow;
    this.ivAutoRunLock = ivAutoRunLock;
    this.ivCenter = ivCenter;
    this.ivJoystick = ivJoystick;
    this.ivJoystickArea = ivJoystickArea;
    this.ivJoystickDirection = ivJoystickDirection;
    this.ivJoystickDirectionRing = ivJoystickDirectionRing;
    this.ivOuterArea = ivOuterArea;
    this.llOuterBigArea = llOuterBigArea;
    this.tvJoystickDesc = tvJoystickDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimulationJoystickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached,
    // leaving that to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimulationJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and addView below
    // attaches when requested. Passing true for attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_simulation_joystick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimulationJoystickBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id just tried; only a
    // full pass reaches the return inside.
    missingId: {
      id = R.id.fl_inner_joystick;
      FrameLayout flInnerJoystick = ViewBindings.findChildViewById(rootView, id);
      if (flInnerJoystick == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast from rootView instead of searched for,
      // which requires a FrameLayout root.
      FrameLayout flJoystick = (FrameLayout) rootView;

      id = R.id.iv_auto_run;
      // The declared type sets the expected widget class; a view with this id of another class
      // throws ClassCastException at this line rather than the missing-id error.
      CloudRoundedImageView ivAutoRun = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoRun == null) {
        break missingId;
      }

      id = R.id.iv_auto_run_arrow;
      ImageView ivAutoRunArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoRunArrow == null) {
        break missingId;
      }

      id = R.id.iv_auto_run_lock;
      ImageView ivAutoRunLock = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoRunLock == null) {
        break missingId;
      }

      id = R.id.iv_center;
      CloudRoundedImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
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
      ImageView ivOuterArea = ViewBindings.findChildViewById(rootView, id);
      if (ivOuterArea == null) {
        break missingId;
      }

      id = R.id.ll_outer_big_area;
      LinearLayout llOuterBigArea = ViewBindings.findChildViewById(rootView, id);
      if (llOuterBigArea == null) {
        break missingId;
      }

      id = R.id.tv_joystick_desc;
      StrokeTextView tvJoystickDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoystickDesc == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views, so no public field is null.
      return new ViewSimulationJoystickBinding((FrameLayout) rootView, flInnerJoystick, flJoystick,
          ivAutoRun, ivAutoRunArrow, ivAutoRunLock, ivCenter, ivJoystick, ivJoystickArea,
          ivJoystickDirection, ivJoystickDirectionRing, ivOuterArea, llOuterBigArea, tvJoystickDesc
      );
    }
    // Names the id that stopped the sequence. For example, with both iv_center and iv_outer_area
    // absent, the first four lookups succeed, id holds R.id.iv_center, and only that name, of the
    // form package:id/iv_center, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
