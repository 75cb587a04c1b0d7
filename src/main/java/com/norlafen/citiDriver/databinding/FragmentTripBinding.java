/*
 * Binds the fragment_trip layout, whose root is a MotionLayout holding a map container, a gps_img
 * image, a material card and an included user layout. inflate passes the inflated root to bind,
 * which resolves the children in order and wraps the user layout in LayoutUserBinding. If a child
 * is missing, bind throws a NullPointerException naming the first missing id.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlafen.citiDriver.R;

@SuppressWarnings("ALL")
public final class FragmentTripBinding implements ViewBinding {
  /**
   * The root; the motion field below refers to this same MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView gpsImg;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final LayoutUserBinding userLayout;

  private FragmentTripBinding(@NonNull MotionLayout rootView, @NonNull ImageView gpsImg,
      @NonNull FragmentContainerView map, @NonNull MaterialCardView materialCardView,
      @NonNull MotionLayout motion, @NonNull LayoutUserBinding userLayout) {
    this.rootView = rootView;
    this.gpsImg = gpsImg;
    this.map = map;
    this.materialCardView = materialCardView;
    this.motion = motion;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; the parent only provides
    // layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw at its end, skipping all later
    // lookups.
    missingId: {
      id = R.id.gps_img;
      ImageView gpsImg = ViewBindings.findChildViewById(rootView, id);
      if (gpsImg == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // motion is the root itself, taken by a cast instead of a lookup among children, so motion
      // and getRoot return the same MotionLayout.
      MotionLayout motion = (MotionLayout) rootView;

      id = R.id.user_layout;
      View userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }
      // LayoutUserBinding.bind can throw for its own missing views, reporting the inner id.
      LayoutUserBinding binding_userLayout = LayoutUserBinding.bind(userLayout);

      return new FragmentTripBinding((MotionLayout) rootView, gpsImg, map, materialCardView, motion,
          binding_userLayout);
    }
    // id still names the lookup that failed, for example materialCardView when the card is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
