/*
 * Binds a trip row from item_trip, whose root is a MaterialCardView holding the date_tv, dest_tv,
 * price_tv and src_tv TextViews. inflate creates the card detached, adds it to the parent when
 * attachToParent is true, and passes it to bind. bind resolves the four ids in order and returns a
 * binding only when all of them exist; otherwise it throws, naming the first gap.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.item_trip, a trip row.
 * bind() checks every view, so no field is null.
 */
public final class ItemTripBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot exposes card methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView destTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView srcTv;

  private ItemTripBinding(@NonNull MaterialCardView rootView, @NonNull TextView dateTv,
      @NonNull TextView destTv, @NonNull TextView priceTv, @NonNull TextView srcTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.destTv = destTv;
    this.priceTv = priceTv;
    this.srcTv = srcTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card's layout_ attributes give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_trip, parent, false);
    // attachToRoot was false above, so the returned view is the card, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dest_tv;
      TextView destTv = ViewBindings.findChildViewById(rootView, id);
      if (destTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.src_tv;
      TextView srcTv = ViewBindings.findChildViewById(rootView, id);
      if (srcTv == null) {
        break missingId;
      }

      // Throws ClassCastException here if the inflated root is not a MaterialCardView.
      return new ItemTripBinding((MaterialCardView) rootView, dateTv, destTv, priceTv, srcTv);
    }
    // Example: src_tv is checked last, so it is reported only when the other three were found; the
    // message then ends in id/src_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
