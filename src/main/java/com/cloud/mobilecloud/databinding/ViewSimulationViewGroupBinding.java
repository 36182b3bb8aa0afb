/*
 * Wraps the inflated view_simulation_view_group layout in a binding that holds only its
 * ConstraintLayout root. The inflate overloads create the view and pass it to bind, which is also
 * the entry point for a view that is already inflated.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cloud.mobilecloud.R;

public final class ViewSimulationViewGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ViewSimulationViewGroupBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSimulationViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimulationViewGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, with parent used only for layout parameters, and
        // is added afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_simulation_view_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSimulationViewGroupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

      // The layout root must be a ConstraintLayout; any other view type fails here with a
      // ClassCastException.
      return new ViewSimulationViewGroupBinding((ConstraintLayout) rootView);
    }
}
