/*
 * Gives typed access to the menu-button layout: a ConstraintLayout root holding an ImageView, a
 * LinearLayout, a title TextView and a plain View. inflate creates the tree from
 * R.layout.layout_menu_button and passes the root to bind. bind resolves the four children by id
 * and either returns a binding whose public fields are all non-null or throws.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class LayoutMenuButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final LinearLayout llMoreMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so callers need a cast to use any widget-specific methods on it.
   */
  @NonNull
  public final View vDot;

  private LayoutMenuButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView idIcon,
      @NonNull LinearLayout llMoreMenu, @NonNull TextView tvTitle, @NonNull View vDot) {
    this.rootView = rootView;
    this.idIcon = idIcon;
    this.llMoreMenu = llMoreMenu;
    this.tvTitle = tvTitle;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true it is then added as the
    // parent's last child.
    View root = inflater.inflate(R.layout.layout_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so the shared error path below reports
    // whichever id was missing.
    missingId: {
      id = R.id.id_icon;
      ImageView idIcon = ViewBindings.findChildViewById(rootView, id);
      if (idIcon == null) {
        break missingId;
      }

      id = R.id.ll_more_menu;
      LinearLayout llMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMoreMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dot;
      // Looked up as View, so a view of any type with id v_dot passes the check.
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new LayoutMenuButtonBinding((ConstraintLayout) rootView, idIcon, llMoreMenu, tvTitle,
          vDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id in lookup order: id_icon, ll_more_menu, tv_title, v_dot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
