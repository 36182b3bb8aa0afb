/*
 * Binds item_button_layout_small, which has the same cb_layout_item and tv_layout_item ids as the
 * larger button item plus a view_line View. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves the three children in declaration order, and the
 * first missing one stops the lookup and is named in the thrown exception. The holder keeps the
 * root and the three children as final references.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ItemButtonLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLayoutItem;

  @NonNull
  public final TextView tvLayoutItem;

  @NonNull
  public final View viewLine;

  private ItemButtonLayoutSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLayoutItem, @NonNull TextView tvLayoutItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbLayoutItem = cbLayoutItem;
    this.tvLayoutItem = tvLayoutItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root keeps only the layout params it declares itself
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root for bind; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_button_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonLayoutSmallBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name the resource.
    int id;
    missingId: {
      id = R.id.cb_layout_item;
      CheckBox cbLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (cbLayoutItem == null) {
        break missingId;
      }

      id = R.id.tv_layout_item;
      TextView tvLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutItem == null) {
        break missingId;
      }

      // viewLine is typed as a plain View, so any widget carrying view_line satisfies the lookup.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemButtonLayoutSmallBinding((ConstraintLayout) rootView, cbLayoutItem,
          tvLayoutItem, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
