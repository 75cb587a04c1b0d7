/*
 * Turns an inflated item_notification row into typed view fields. Both inflate overloads inflate
 * the layout without attaching it, add it to the parent when asked, and pass the root to bind.
 * bind looks up body_tv, date_tv and title_tv in that order and builds the object only when all
 * three are present; otherwise it throws, naming the first one that is absent. Callers fill the
 * three TextViews and use getRoot as the row.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.item_notification, a notification row.
 * bind() checks every view, so no field is null.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so an instance only ever comes out of bind after every lookup has succeeded.
   */
  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyTv,
      @NonNull TextView dateTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.dateTv = dateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // The layout is inflated detached so that inflate returns the row itself rather than the
    // parent, which keeps bind searching the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.body_tv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNotificationBinding((ConstraintLayout) rootView, bodyTv, dateTv, titleTv);
    }
    // Example: with date_tv absent, id still holds R.id.date_tv, so the message ends in
    // id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
