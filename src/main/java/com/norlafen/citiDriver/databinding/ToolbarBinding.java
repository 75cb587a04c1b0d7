/*
 * Binds the toolbar layout, whose ConstraintLayout root carries a back card, back image, share
 * image and title. Inflation passes the root to bind. bind looks up four children by id and reuses
 * the root as containerCl. It then either returns a binding with every reference set or throws for
 * the earliest missing id. The references are final and are never reassigned after construction.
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final ImageView backImg;

  /**
   * Aliases rootView: both fields hold the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView titleTv;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backCard,
      @NonNull ImageView backImg, @NonNull ConstraintLayout containerCl,
      @NonNull ImageView shareImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.backImg = backImg;
    this.containerCl = containerCl;
    this.shareImg = shareImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach while passing parent keeps the parent's layout params on
    // the root; attaching is done below only on request.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true fails, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: with share_img and title_tv both absent, share_img is
      // named, since it is checked first.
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

      // Taken from the root by cast instead of by lookup, so it adds no missing-id case; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, backCard, backImg, containerCl,
          shareImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
