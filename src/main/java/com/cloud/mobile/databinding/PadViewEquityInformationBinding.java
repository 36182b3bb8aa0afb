/*
 * Holds typed references to nine child views of the equity information layout: three
 * ConstraintLayout containers and three pairs of count and description text views (tvCount/tvDesc,
 * tvQueueCount/tvQueueDesc, tvSaveCount/tvSaveDesc). inflate turns
 * R.layout.pad_view_equity_information into a view tree and bind wraps it. bind resolves each
 * child by ID in declaration order and builds the holder only if all nine exist. All fields are
 * final, so the references cannot be swapped after binding.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;

public final class PadViewEquityInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQueueCount;

  @NonNull
  public final TextView tvQueueDesc;

  @NonNull
  public final TextView tvSaveCount;

  @NonNull
  public final TextView tvSaveDesc;

  private PadViewEquityInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctl1, @NonNull ConstraintLayout ctl2,
      @NonNull ConstraintLayout ctl3, @NonNull TextView tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvQueueCount, @NonNull TextView tvQueueDesc, @NonNull TextView tvSaveCount,
      @NonNull TextView tvSaveDesc) {
    this.rootView = rootView;
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvQueueCount = tvQueueCount;
    this.tvQueueDesc = tvQueueDesc;
    this.tvSaveCount = tvSaveCount;
    this.tvSaveDesc = tvSaveDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadViewEquityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadViewEquityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is left to addView so that bind
    // always gets the inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.pad_view_equity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadViewEquityInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With nine lookups, a failure at any step jumps straight to the exception code. For example,
    // if only tv_queue_desc is missing, the first six lookups succeed, id is set to
    // R.id.tv_queue_desc, and the break skips tv_save_count and tv_save_desc.
    missingId: {
      id = R.id.ctl_1;
      ConstraintLayout ctl1 = ViewBindings.findChildViewById(rootView, id);
      if (ctl1 == null) {
        break missingId;
      }

      id = R.id.ctl_2;
      ConstraintLayout ctl2 = ViewBindings.findChildViewById(rootView, id);
      if (ctl2 == null) {
        break missingId;
      }

      id = R.id.ctl_3;
      ConstraintLayout ctl3 = ViewBindings.findChildViewById(rootView, id);
      if (ctl3 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_queue_count;
      TextView tvQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueCount == null) {
        break missingId;
      }

      id = R.id.tv_queue_desc;
      TextView tvQueueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueDesc == null) {
        break missingId;
      }

      id = R.id.tv_save_count;
      TextView tvSaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCount == null) {
        break missingId;
      }

      id = R.id.tv_save_desc;
      TextView tvSaveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDesc == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; every child reference passed here has already
      // been checked for null.
      return new PadViewEquityInformationBinding((ConstraintLayout) rootView, ctl1, ctl2, ctl3,
          tvCount, tvDesc, tvQueueCount, tvQueueDesc, tvSaveCount, tvSaveDesc);
    }
    // getResourceName gives the full name of the missing ID, so the exception identifies the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
