/*
 * Binds the dialogfragment_inputtext layout, a FrameLayout root with one EditText and two
 * TextViews, to final typed fields. inflate inflates the layout detached and optionally adds it to
 * a parent before calling bind. bind resolves the three children by ID and throws if one is
 * missing, so a built instance never holds a null view.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class DialogfragmentInputtextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edittextInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogfragmentInputtextBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edittextInput, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edittextInput = edittextInput;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentInputtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentInputtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the optional addView
    // then attaches it.
    View root = inflater.inflate(R.layout.dialogfragment_inputtext, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentInputtextBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // The lookups run in order, and the first missing view stops the rest, so the exception names
    // that one ID only.
    missingId: {
      id = R.id.edittext_input;
      EditText edittextInput = ViewBindings.findChildViewById(rootView, id);
      if (edittextInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException when the root is of another type.
      return new DialogfragmentInputtextBinding((FrameLayout) rootView, edittextInput, tvCancel,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
