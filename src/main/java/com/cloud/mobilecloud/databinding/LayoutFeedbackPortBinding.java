/*
 * Wraps the layout_feedback_port layout in typed view references. inflate builds the tree and
 * passes its root to bind, which resolves nine required children by ID and keeps them in final
 * fields with the root. The children are two EditTexts, a LinearLayout, a SatisfactionFlowLayout
 * and five TextViews. Its fields mirror LayoutFeedbackLandBinding without viewDivide, so code that
 * works with both must not depend on a divider view.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.SatisfactionFlowLayout;

public final class LayoutFeedbackPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContactInfo;

  @NonNull
  public final EditText etRecommend;

  @NonNull
  public final LinearLayout llChoice;

  /**
   * Must be the custom SatisfactionFlowLayout in XML; another view type with sf_layout throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final SatisfactionFlowLayout sfLayout;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so only bind creates instances, and only after every lookup has found its view.
   */
  private LayoutFeedbackPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContactInfo, @NonNull EditText etRecommend,
      @NonNull LinearLayout llChoice, @NonNull SatisfactionFlowLayout sfLayout,
      @NonNull TextView tvChildTitle, @NonNull TextView tvFeedback, @NonNull TextView tvLeftButton,
      @NonNull TextView tvRightButton, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etContactInfo = etContactInfo;
    this.etRecommend = etRecommend;
    this.llChoice = llChoice;
    this.sfLayout = sfLayout;
    this.tvChildTitle = tvChildTitle;
    this.tvFeedback = tvFeedback;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied and nothing is attached; the
   * caller adds getRoot() itself.
   */
  @NonNull
  public static LayoutFeedbackPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches; the manual addView below does it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feedback_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackPortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks here with id unchanged, so the message names the first absent view
    // in check order. With only tv_tip missing, the message ends in id/tv_tip.
    missingId: {
      id = R.id.et_contact_info;
      EditText etContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (etContactInfo == null) {
        break missingId;
      }

      id = R.id.et_recommend;
      EditText etRecommend = ViewBindings.findChildViewById(rootView, id);
      if (etRecommend == null) {
        break missingId;
      }

      id = R.id.ll_choice;
      LinearLayout llChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChoice == null) {
        break missingId;
      }

      id = R.id.sf_layout;
      SatisfactionFlowLayout sfLayout = ViewBindings.findChildViewById(rootView, id);
      if (sfLayout == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast is checked only at runtime: a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view error.
      return new LayoutFeedbackPortBinding((ConstraintLayout) rootView, etContactInfo, etRecommend,
          llChoice, sfLayout, tvChildTitle, tvFeedback, tvLeftButton, tvRightButton, tvTip);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
