/*
 * Gives typed access to the views of the layout_to_where_card layout, which include a
 * RecyclerView, several ImageViews and two TextViews. inflate inflates the layout and passes its
 * root to bind, and bind also accepts a view that is already inflated. bind requires all eight ids
 * to resolve beneath the root, and the root itself must be a ConstraintLayout. If any id is
 * missing, it throws with the name of the first missing one. The binding only holds references and
 * configures none of the views.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

public final class LayoutToWhereCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final TextView destTv;

  /**
   * Only the view is held here. Any adapter or layout manager has to be set up by whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView destinationsRv;

  @NonNull
  public final ImageView endLocImg;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView squareGpsImg;

  @NonNull
  public final TextView srcTv;

  @NonNull
  public final ImageView startLocImg;

  /**
   * Private, so instances exist only after bind has found all eight child views.
   */
  private LayoutToWhereCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCl, @NonNull TextView destTv,
      @NonNull RecyclerView destinationsRv, @NonNull ImageView endLocImg, @NonNull View line,
      @NonNull ImageView squareGpsImg, @NonNull TextView srcTv, @NonNull ImageView startLocImg) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.destTv = destTv;
    this.destinationsRv = destinationsRv;
    this.endLocImg = endLocImg;
    this.line = line;
    this.squareGpsImg = squareGpsImg;
    this.srcTv = srcTv;
    this.startLocImg = startLocImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToWhereCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToWhereCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the view being attached. If attachToParent is true,
    // addView attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_to_where_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToWhereCardBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means that, after a break, id names the first view in this
    // order that could not be found.
    missingId: {
      id = R.id.container_cl;
      ConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, id);
      if (containerCl == null) {
        break missingId;
      }

      id = R.id.dest_tv;
      TextView destTv = ViewBindings.findChildViewById(rootView, id);
      if (destTv == null) {
        break missingId;
      }

      id = R.id.destinations_rv;
      RecyclerView destinationsRv = ViewBindings.findChildViewById(rootView, id);
      if (destinationsRv == null) {
        break missingId;
      }

      id = R.id.end_loc_img;
      ImageView endLocImg = ViewBindings.findChildViewById(rootView, id);
      if (endLocImg == null) {
        break missingId;
      }

      // The same id name appears in the stats card layout. Each lookup is limited to the given
      // root, so the two layouts do not pick up each other's view.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.square_gps_img;
      ImageView squareGpsImg = ViewBindings.findChildViewById(rootView, id);
      if (squareGpsImg == null) {
        break missingId;
      }

      id = R.id.src_tv;
      TextView srcTv = ViewBindings.findChildViewById(rootView, id);
      if (srcTv == null) {
        break missingId;
      }

      id = R.id.start_loc_img;
      ImageView startLocImg = ViewBindings.findChildViewById(rootView, id);
      if (startLocImg == null) {
        break missingId;
      }

      return new LayoutToWhereCardBinding((ConstraintLayout) rootView, containerCl, destTv,
          destinationsRv, endLocImg, line, squareGpsImg, srcTv, startLocImg);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
