/*
 * Gives typed access to one car row: a car image and three text views for name, price and type.
 * inflate builds the tree from R.layout.item_car and passes its root to bind. bind finds each
 * child once and stores it in a final field, so a row can be refilled without searching again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.item_car, a car category row.
 * bind() checks every view, so no field is null.
 */
public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView typeTv;

  private ItemCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carImg,
      @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.carImg = carImg;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params; the three-argument overload with
    // attachToParent false keeps them without attaching the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.car_img;
      // The generic lookup casts on assignment; a view with this id but of another type throws
      // ClassCastException instead of breaking out.
      ImageView carImg = ViewBindings.findChildViewById(rootView, id);
      if (carImg == null) {
        break missingId;
      }

      // The search is scoped to rootView, so ids such as name_tv that other layouts also use do
      // not clash here.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCarBinding((ConstraintLayout) rootView, carImg, nameTv, priceTv, typeTv);
    }
    // Example: if car_img and name_tv are found but price_tv is not, id holds R.id.price_tv here
    // and type_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
