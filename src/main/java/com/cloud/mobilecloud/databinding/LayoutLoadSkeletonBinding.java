/*
 * Wraps the layout_load_skeleton layout, whose root is a LinearLayout holding three LinearLayouts
 * and three plain views, all looked up by id. inflate creates the root without attaching it, adds
 * it to the parent only on request, then calls bind. bind finds every child or fails on the first
 * one missing. A finished binding therefore always holds all six views.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class LayoutLoadSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final View viewTitle1;

  @NonNull
  public final View viewTitle2;

  private LayoutLoadSkeletonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout l1,
      @NonNull LinearLayout l2, @NonNull LinearLayout l3, @NonNull View viewTitle,
      @NonNull View viewTitle1, @NonNull View viewTitle2) {
    this.rootView = rootView;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.viewTitle = viewTitle;
    this.viewTitle1 = viewTitle1;
    this.viewTitle2 = viewTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; the root is attached by addView below.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_load_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadSkeletonBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a failed lookup it names the view
    // that was not found.
    int id;
    // Each lookup sets id before searching, and the first null result jumps out of this labeled
    // block. The constructor call is reached only when all six lookups succeed. For example, if
    // view_title is missing, the three LinearLayouts are found, the block ends at the fourth
    // lookup, and id is R.id.view_title.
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

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_title1;
      View viewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle1 == null) {
        break missingId;
      }

      id = R.id.view_title2;
      View viewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutLoadSkeletonBinding((LinearLayout) rootView, l1, l2, l3, viewTitle,
          viewTitle1, viewTitle2);
    }
    // Turns the id of the failed lookup into its full resource name, so the exception says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
