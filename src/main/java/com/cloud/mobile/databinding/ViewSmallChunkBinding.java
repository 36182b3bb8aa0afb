/*
 * Wraps the view_small_chunk layout, a ConstraintLayout root holding four LinearLayout children,
 * in an object with typed references to each. It follows the same pattern as the three-child chunk
 * binding, with one more child. Both inflate overloads build the tree and delegate to bind. bind
 * checks l1 through l4 in order and returns a binding only when all four are present.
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

public final class ViewSmallChunkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l4;

  private ViewSmallChunkBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout l1,
      @NonNull LinearLayout l2, @NonNull LinearLayout l3, @NonNull LinearLayout l4) {
    this.rootView = rootView;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallChunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallChunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent only shapes its layout params, and the
    // addView below attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_small_chunk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallChunkBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // On any null lookup, control jumps past the return to the exception, and id is left at the
    // failed child. If only l4 is absent, the first three lookups succeed and the message names
    // l4.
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

      id = R.id.l4;
      LinearLayout l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      // The bound view must be the ConstraintLayout root; any other type throws ClassCastException
      // here.
      return new ViewSmallChunkBinding((ConstraintLayout) rootView, l1, l2, l3, l4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the child by its full resource name, for example ending in ":id/l3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
