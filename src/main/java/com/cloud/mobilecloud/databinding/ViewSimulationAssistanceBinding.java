/*
 * Holds typed references to the views of the view_simulation_assistance layout so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves each required child by id and calls the private constructor only when all
 * of them are found. The root ConstraintLayout also serves as flQuickView, and a missing child
 * makes bind throw rather than return a partial binding.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.EditButtonView;
import com.cloud.mobilecloud.widget.simulation.SimulationViewGroup;

public final class ViewSimulationAssistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clQuickView;

  @NonNull
  public final ConstraintLayout flQuickView;

  @NonNull
  public final ImageView ivAutoHideTip;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivUpRecycle;

  @NonNull
  public final TextView layoutPlanButton;

  @NonNull
  public final SimulationViewGroup simulationViewGroup;

  @NonNull
  public final EditButtonView viewEditButton;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private ViewSimulationAssistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQuickView, @NonNull ConstraintLayout flQuickView,
      @NonNull ImageView ivAutoHideTip, @NonNull ImageView ivEye, @NonNull ImageView ivKeyboard,
      @NonNull ImageView ivUpRecycle, @NonNull TextView layoutPlanButton,
      @NonNull SimulationViewGroup simulationViewGroup, @NonNull EditButtonView viewEditButton) {
    this.rootView = rootView;
    this.clQuickView = clQuickView;
    this.flQuickView = flQuickView;
    this.ivAutoHideTip = ivAutoHideTip;
    this.ivEye = ivEye;
    this.ivKeyboard = ivKeyboard;
    this.ivUpRecycle = ivUpRecycle;
    this.layoutPlanButton = layoutPlanButton;
    this.simulationViewGroup = simulationViewGroup;
    this.viewEditButton = viewEditButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimulationAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimulationAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and addView below
    // does the attaching, so bind always receives the layout's own root. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_simulation_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimulationAssistanceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried; only a full
    // pass reaches the return inside it.
    missingId: {
      id = R.id.cl_quick_view;
      ConstraintLayout clQuickView = ViewBindings.findChildViewById(rootView, id);
      if (clQuickView == null) {
        break missingId;
      }

      // The layout root carries this id itself, so it is cast from rootView instead of searched
      // for, which requires the root to be a ConstraintLayout.
      ConstraintLayout flQuickView = (ConstraintLayout) rootView;

      id = R.id.iv_auto_hide_tip;
      ImageView ivAutoHideTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoHideTip == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_up_recycle;
      ImageView ivUpRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivUpRecycle == null) {
        break missingId;
      }

      id = R.id.layout_plan_button;
      TextView layoutPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanButton == null) {
        break missingId;
      }

      id = R.id.simulation_view_group;
      SimulationViewGroup simulationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (simulationViewGroup == null) {
        break missingId;
      }

      id = R.id.view_edit_button;
      EditButtonView viewEditButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEditButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every public field is non-null.
      return new ViewSimulationAssistanceBinding((ConstraintLayout) rootView, clQuickView,
          flQuickView, ivAutoHideTip, ivEye, ivKeyboard, ivUpRecycle, layoutPlanButton,
          simulationViewGroup, viewEditButton);
    }
    // Turns the id into a resource name for the message. For example, if iv_eye is missing after
    // cl_quick_view and iv_auto_hide_tip were found, id holds R.id.iv_eye and the name has the
    // form package:id/iv_eye.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
