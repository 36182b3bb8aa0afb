/*
 * View binding for the view_crossview layout, a FrameLayout with four ImageViews for the down,
 * left, right and up directions. bind takes the root itself as flCrossView, then looks up the four
 * images under it in a fixed order, stopping at the first missing one and throwing with that id's
 * name. inflate inflates detached, attaches to the parent only on request, and then calls bind.
 * The constructor is private, so bind is the only place instances are created.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ViewCrossviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and flCrossView refer to one view.
   */
  @NonNull
  public final FrameLayout flCrossView;

  @NonNull
  public final ImageView ivCrossDown;

  @NonNull
  public final ImageView ivCrossLeft;

  @NonNull
  public final ImageView ivCrossRight;

  @NonNull
  public final ImageView ivCrossUp;

  private ViewCrossviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCrossView,
      @NonNull ImageView ivCrossDown, @NonNull ImageView ivCrossLeft,
      @NonNull ImageView ivCrossRight, @NonNull ImageView ivCrossUp) {
    this.rootView = rootView;
    this.flCrossView = flCrossView;
    this.ivCrossDown = ivCrossDown;
    this.ivCrossLeft = ivCrossLeft;
    this.ivCrossRight = ivCrossRight;
    this.ivCrossUp = ivCrossUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrossviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrossviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the explicit addView below handles attachToParent.
    View root = inflater.inflate(R.layout.view_crossview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrossviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly instead of being looked up, because findChildViewById searches
      // the root's descendants and would not match the root itself.
      FrameLayout flCrossView = (FrameLayout) rootView;

      // Lookup order down, left, right, up decides which id is reported when several are missing.
      id = R.id.iv_cross_down;
      ImageView ivCrossDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossDown == null) {
        // Leaves the block with id still equal to iv_cross_down.
        break missingId;
      }

      id = R.id.iv_cross_left;
      ImageView ivCrossLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossLeft == null) {
        break missingId;
      }

      id = R.id.iv_cross_right;
      ImageView ivCrossRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossRight == null) {
        break missingId;
      }

      id = R.id.iv_cross_up;
      ImageView ivCrossUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossUp == null) {
        break missingId;
      }

      // Both root arguments come from the same rootView cast, so they are always the same
      // FrameLayout.
      return new ViewCrossviewBinding((FrameLayout) rootView, flCrossView, ivCrossDown, ivCrossLeft,
          ivCrossRight, ivCrossUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
