/*
 * Binds one item_report row: a day label, a date label and a nested RecyclerView of prices.
 * inflate builds the row detached, adds it to the parent when asked, and passes it to bind. bind
 * resolves date_tv, day_tv and prices_rv in order and throws on the first one missing. The binding
 * only locates pricesRv; its adapter and layout manager are left to the caller.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.item_report, one day of trip prices.
 * bind() checks every view, so no field is null.
 */
public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final RecyclerView pricesRv;

  private ItemReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView dayTv, @NonNull RecyclerView pricesRv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.dayTv = dayTv;
    this.pricesRv = pricesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    // inflate was called with attachToRoot false, so the returned view is the row root whether or
    // not it is added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.prices_rv;
      RecyclerView pricesRv = ViewBindings.findChildViewById(rootView, id);
      if (pricesRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemReportBinding((ConstraintLayout) rootView, dateTv, dayTv, pricesRv);
    }
    // Example: if date_tv and day_tv are present and prices_rv is absent, id is R.id.prices_rv and
    // the message ends in id/prices_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
