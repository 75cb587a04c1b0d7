/*
 * Gives an item_review row typed access to its comment_tv, date_tv, name_tv and rate_tv TextViews
 * and a CircleImageView, user_img. inflate lays out the row detached, adds it to the parent on
 * request and calls bind. bind looks up the five ids in that order and builds the binding only if
 * all of them exist; otherwise it throws with the first absent name.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_review, a review row.
 * bind() checks every view, so no field is null.
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rateTv;

  /**
   * This view must be a CircleImageView in the layout; a plain ImageView with id user_img makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView userImg;

  private ItemReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentTv,
      @NonNull TextView dateTv, @NonNull TextView nameTv, @NonNull TextView rateTv,
      @NonNull CircleImageView userImg) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.rateTv = rateTv;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the XML root are dropped, so the root has no
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.user_img;
      CircleImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemReviewBinding((ConstraintLayout) rootView, commentTv, dateTv, nameTv, rateTv,
          userImg);
    }
    // Example: if comment_tv through name_tv are found and rate_tv is missing, id is R.id.rate_tv,
    // user_img is never checked, and the message ends in id/rate_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
