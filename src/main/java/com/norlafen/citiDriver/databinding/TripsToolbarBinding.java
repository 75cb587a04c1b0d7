/*
 * Binds the trips_toolbar layout, whose ConstraintLayout root carries a back card, back image,
 * filter image and title. Either inflate variant hands the root to bind. bind resolves the four
 * children in order and reuses the root as containerCl. Its result is a binding with every field
 * non-null or an exception naming the first id it could not find.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

public final class TripsToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final ImageView backImg;

  /**
   * Refers to the same view as rootView, since bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView titleTv;

  private TripsToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backCard,
      @NonNull ImageView backImg, @NonNull ConstraintLayout containerCl,
      @NonNull ImageView filterImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.backImg = backImg;
    this.containerCl = containerCl;
    this.filterImg = filterImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout params without attaching it; the attach step
    // follows.
    View root = inflater.inflate(R.layout.trips_toolbar, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here, so a parent must accompany that
      // flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripsToolbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: if back_card and filter_img are both absent, the exception names back_card.
      id = R.id.back_card;
      CardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // The root is used as containerCl without any id lookup, so it cannot cause the missing-id
      // exception; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.filter_img;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new TripsToolbarBinding((ConstraintLayout) rootView, backCard, backImg, containerCl,
          filterImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the first missing resource name, e.g.
    // "com.norlafen.citiDriver:id/filter_img".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
