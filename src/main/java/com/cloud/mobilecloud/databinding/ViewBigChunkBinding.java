/*
 * Wraps the view_big_chunk layout, whose root is a ConstraintLayout holding three LinearLayouts
 * found by id. inflate creates the root without attaching it, adds it to the parent only when
 * asked, and then calls bind. bind either finds all three children and builds the binding, or
 * throws naming the first id it could not find.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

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
    // The parent, if any, supplies layout params only; attaching happens through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_big_chunk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigChunkBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error path below can name the view that failed.
    int id;
    // Each lookup updates id first and leaves the block on a null result, so the constructor runs
    // only if all three views exist. If l2 is missing, for instance, the block ends on the second
    // lookup with id equal to R.id.l2.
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

      // Casting the root throws ClassCastException when the view is not a ConstraintLayout.
      return new ViewBigChunkBinding((ConstraintLayout) rootView, l1, l2, l3);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
