/*
 * Gives typed access to one coupon or bundle card: a MaterialCardView root holding a price text
 * and a recharge text. inflate builds the tree from R.layout.item_coupon and passes its root to
 * bind. bind finds both texts once and stores them in final fields.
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
 * Holds the views of R.layout.item_coupon, a bundle or coupon card.
 * bind() checks every view, so no field is null.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView rechargeTv;

  private ItemCouponBinding(@NonNull MaterialCardView rootView, @NonNull TextView priceTv,
      @NonNull TextView rechargeTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.rechargeTv = rechargeTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; use the three-argument overload when the card
    // goes into a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.price_tv;
      // The generic lookup casts on assignment; a non-TextView under price_tv throws
      // ClassCastException rather than breaking out.
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recharge_tv;
      TextView rechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemCouponBinding((MaterialCardView) rootView, priceTv, rechargeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
