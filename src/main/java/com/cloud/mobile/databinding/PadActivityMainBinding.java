/*
 * Wraps one inflated layout whose root is a RelativeLayout and keeps typed references to three
 * views inside it: a FrameLayout, a MainBottomBar and a MainLeftNavBar. Callers either use one of
 * the inflate overloads or pass an already inflated view to bind, and both paths end in bind. bind
 * looks up each child by id and throws a NullPointerException naming the first id it cannot find.
 * Once built, the fields are final, and getRoot returns the same root view on every call.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;
import com.cloud.mobilecloud.widget.MainBottomBar;
import com.cloud.mobilecloud.widget.MainLeftNavBar;

public final class PadActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final MainBottomBar mainBottomBar;

  @NonNull
  public final MainLeftNavBar mainLeftBar;

  private PadActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull MainBottomBar mainBottomBar, @NonNull MainLeftNavBar mainLeftBar) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.mainBottomBar = mainBottomBar;
    this.mainLeftBar = mainLeftBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here and attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pad_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.main_bottom_bar;
      MainBottomBar mainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomBar == null) {
        break missingId;
      }

      id = R.id.main_left_bar;
      MainLeftNavBar mainLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // given view is not a RelativeLayout.
      return new PadActivityMainBinding((RelativeLayout) rootView, flRoot, mainBottomBar,
          mainLeftBar);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
