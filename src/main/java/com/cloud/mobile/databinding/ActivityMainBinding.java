package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;
import com.cloud.mobilecloud.widget.MainBottomBar;

/**
 * View binding for activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final MainBottomBar mainBottomBar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot, @NonNull MainBottomBar mainBottomBar) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.mainBottomBar = mainBottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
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

      return new ActivityMainBinding((LinearLayout) rootView, flRoot, mainBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
