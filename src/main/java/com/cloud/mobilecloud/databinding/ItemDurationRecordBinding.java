/*
 * Binds item_duration_record, exposing a ConstraintLayout root with an iv_select ImageView and a
 * textView TextView. These are the same two child ids the choose-HD item uses, but here the root
 * is a ConstraintLayout, not a LinearLayout. inflate creates the tree and delegates to bind, which
 * looks up the children in order. A missing child makes bind throw an exception naming the missing
 * id.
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

public final class ItemDurationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView textView;

  private ItemDurationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDurationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets only its own declared layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the item root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_duration_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDurationRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name the resource.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // If iv_select is missing, lookup stops at the first break and this id is never reached, so
      // the message names iv_select.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDurationRecordBinding((ConstraintLayout) rootView, ivSelect, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
