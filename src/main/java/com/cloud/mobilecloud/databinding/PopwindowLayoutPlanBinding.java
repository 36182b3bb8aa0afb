/*
 * View binding for the popwindow_layout_plan layout, a ConstraintLayout root that contains a
 * RecyclerView for a plan list. inflate inflates the layout detached, optionally adds it to the
 * parent, and then calls bind. bind finds the RecyclerView under the root and returns a new
 * binding, or throws NullPointerException naming the missing id.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class PopwindowLayoutPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPlanList;

  private PopwindowLayoutPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPlanList) {
    this.rootView = rootView;
    this.rvPlanList = rvPlanList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowLayoutPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is unattached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowLayoutPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true; the addView below does the
    // attaching, so root is still the layout's own root.
    View root = inflater.inflate(R.layout.popwindow_layout_plan, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowLayoutPlanBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.rv_plan_list;
      // Returns null when no view under the root has this id, which sends control to the error
      // path.
      RecyclerView rvPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanList == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout; anything else fails the cast.
      return new PopwindowLayoutPlanBinding((ConstraintLayout) rootView, rvPlanList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer id, is put in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
