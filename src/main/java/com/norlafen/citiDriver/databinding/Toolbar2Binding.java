/*
 * Binds the toolbar_2 layout, a ConstraintLayout root with a back card, back image and title text.
 * bind resolves the children by id and also exposes the root itself as containerCl, so two fields
 * refer to the same view. A missing child ends binding with an exception naming its id.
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

public final class Toolbar2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final ImageView backImg;

  /**
   * Same object as rootView; bind assigns it from the cast root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final TextView titleTv;

  private Toolbar2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView backCard,
      @NonNull ImageView backImg, @NonNull ConstraintLayout containerCl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.backImg = backImg;
    this.containerCl = containerCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Toolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; whether to add the root to it is
    // decided next.
    View root = inflater.inflate(R.layout.toolbar_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toolbar2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both back_card and title_tv reports back_card.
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

      // containerCl is the root itself, taken by cast with no id check, so it can never trigger
      // the missing-id path; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new Toolbar2Binding((ConstraintLayout) rootView, backCard, backImg, containerCl,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message names the first missing id, e.g.
    // "com.norlafen.citiDriver:id/title_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
