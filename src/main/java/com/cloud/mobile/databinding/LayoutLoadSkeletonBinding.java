/*
 * View-binding holder for the layout_load_skeleton layout. inflate parses the layout detached,
 * adds it to the parent if asked, and passes the root to bind. bind looks up six required
 * descendants by id in a fixed order inside a labeled block. The first lookup that returns null
 * breaks out, and that view's resource name goes into a NullPointerException. A layout that drops
 * any of these ids therefore fails at bind time instead of leaving a null field.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;

public final class LayoutLoadSkeletonBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, while the six public fields are views found
   * below it.
   */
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
    // A null parent and false attach return a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand. The parent still supplies layout
    // params, and bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.layout_load_skeleton, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadSkeletonBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so the code after the block can report which view
    // was missing. For example, if l1 and l2 are found but l3 is not, id is R.id.l3 at the break.
    int id;
    missingId: {
      id = R.id.l1;
      // findChildViewById searches below rootView rather than matching rootView itself.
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

      // This line is reached only when all six lookups succeed, and the cast requires the layout's
      // root to be a LinearLayout.
      return new LayoutLoadSkeletonBinding((LinearLayout) rootView, l1, l2, l3, viewTitle,
          viewTitle1, viewTitle2);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
