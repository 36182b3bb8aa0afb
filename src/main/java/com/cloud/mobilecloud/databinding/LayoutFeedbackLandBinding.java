/*
 * Wraps the layout_feedback_land layout in typed view references. inflate builds the tree and
 * hands its root to bind, which resolves ten required children by ID and keeps them in final
 * fields beside the root. The children are two EditTexts, a LinearLayout, a
 * SatisfactionFlowLayout, five TextViews and a plain View. It matches LayoutFeedbackPortBinding
 * field for field except viewDivide, which only this layout requires. The two classes are separate
 * types, so code holding one cannot use the other.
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

public final class LayoutFeedbackLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContactInfo;

  @NonNull
  public final EditText etRecommend;

  @NonNull
  public final LinearLayout llChoice;

  /**
   * The XML element must be the custom SatisfactionFlowLayout type; a different view type with
   * sf_layout fails with ClassCastException at the assignment in bind.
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
   * Declared as plain View, so any view type with this ID satisfies the lookup; it has no
   * counterpart in LayoutFeedbackPortBinding.
   */
  @NonNull
  public final View viewDivide;

  /**
   * Private, so instances come only from bind after all ten lookups succeed.
   */
  private LayoutFeedbackLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContactInfo, @NonNull EditText etRecommend,
      @NonNull LinearLayout llChoice, @NonNull SatisfactionFlowLayout sfLayout,
      @NonNull TextView tvChildTitle, @NonNull TextView tvFeedback, @NonNull TextView tvLeftButton,
      @NonNull TextView tvRightButton, @NonNull TextView tvTip, @NonNull View viewDivide) {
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
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root is added below by addView only when
    // requested. In that case parent must be non-null, or a NullPointerException follows.
    View root = inflater.inflate(R.layout.layout_feedback_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break carries id to the throw. Since et_contact_info is checked first and view_divide
    // last, a layout lacking both reports et_contact_info.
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

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here rather than the missing-view error.
      return new LayoutFeedbackLandBinding((ConstraintLayout) rootView, etContactInfo, etRecommend,
          llChoice, sfLayout, tvChildTitle, tvFeedback, tvLeftButton, tvRightButton, tvTip,
          viewDivide);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
