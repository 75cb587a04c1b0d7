/*
 * Binds the item_trip_price row, a LinearLayout with a time TextView and a price TextView. inflate
 * creates the row detached, adds it to the parent on request and calls bind. bind finds price_tv
 * and then time_tv below the root and throws on the first one missing, so the returned binding
 * always has both.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.item_trip_price, a time and price row.
 * bind() checks every view, so no field is null.
 */
public final class ItemTripPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  private ItemTripPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the LinearLayout's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_trip_price, parent, false);
    // The row was inflated detached, so the returned root is the row itself whichever way
    // attachToParent goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripPriceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTripPriceBinding((LinearLayout) rootView, priceTv, timeTv);
    }
    // Example: if price_tv is present and time_tv is absent, id is R.id.time_tv and the message
    // ends in id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
