/*
 * Connects the home layout to typed fields: the map container, the menu and gps images, the status
 * switch and the included request panel as a LayoutRequestBinding. Both inflate overloads build
 * from R.layout.fragment_home and finish in bind. bind checks each id in turn and builds the
 * instance only when all are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norlafen.citiDriver.R;

/**
 * Binds fragment_home: the map, the menu and gps buttons, the online switch and the included
 * trip request panel.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gpsImg;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final LayoutRequestBinding requestLayout;

  @NonNull
  public final SwitchMaterial statusSwitch;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gpsImg,
      @NonNull FragmentContainerView map, @NonNull ImageView menuImg,
      @NonNull LayoutRequestBinding requestLayout, @NonNull SwitchMaterial statusSwitch) {
    this.rootView = rootView;
    this.gpsImg = gpsImg;
    this.map = map;
    this.menuImg = menuImg;
    this.requestLayout = requestLayout;
    this.statusSwitch = statusSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root without adding
    // it, and the add happens just below. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup returns null, the labelled block is left and
    // this id names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.gps_img;
      ImageView gpsImg = ViewBindings.findChildViewById(rootView, id);
      if (gpsImg == null) {
        break missingId;
      }

      id = R.id.map;
      // Only the container view is bound. The fragment it hosts is not reachable through this
      // binding.
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.menu_img;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      // The include's id replaces the root id of layout_request.
      id = R.id.request_layout;
      View requestLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLayout == null) {
        break missingId;
      }
      // Built as soon as request_layout is found, but status_switch is still checked afterwards. A
      // missing switch therefore throws even though this nested binding was already made.
      LayoutRequestBinding binding_requestLayout = LayoutRequestBinding.bind(requestLayout);

      id = R.id.status_switch;
      SwitchMaterial statusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusSwitch == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, so missing views are reported before a root
      // of the wrong type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, gpsImg, map, menuImg,
          binding_requestLayout, statusSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
