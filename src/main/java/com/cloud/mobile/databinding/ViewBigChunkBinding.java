/*
 * Wraps the view_big_chunk layout, a ConstraintLayout root holding three LinearLayout children, in
 * an object with typed references to each. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up the children by id in the fixed order l1, l2, l3. It builds the binding
 * only when all three are found, and otherwise throws.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;

public final class ViewBigChunkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  private ViewBigChunkBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout l1,
      @NonNull LinearLayout l2, @NonNull LinearLayout l3) {
    this.rootView = rootView;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigChunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigChunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the root's layout params without
    // adding it; the manual addView then attaches it only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_big_chunk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigChunkBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Breaking out of this block skips the return and lands on the error path. The lookup order
    // decides which id is reported: if both l2 and l3 are absent, the message names l2.
    missingId: {
      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout, or a ClassCastException
      // is thrown.
      return new ViewBigChunkBinding((ConstraintLayout) rootView, l1, l2, l3);
    }
    // getResourceName gives the full "package:id/name" form, so a missing l2 yields a message
    // ending in ":id/l2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
