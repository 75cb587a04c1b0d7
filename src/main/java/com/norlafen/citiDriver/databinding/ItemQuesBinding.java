/*
 * Gives a question row from item_ques typed access to its answer text, arrow image and question
 * text. inflate creates the layout detached, adds it to a parent when asked and delegates to bind.
 * bind searches below the root for answer_tv, arrow and ques_tv in that order and stops at the
 * first one missing, so every field is set before a binding is returned.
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
 * Holds the views of R.layout.item_ques, a question row.
 * bind() checks every view, so no field is null.
 */
public final class ItemQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView quesTv;

  private ItemQuesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answerTv,
      @NonNull ImageView arrow, @NonNull TextView quesTv) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.arrow = arrow;
    this.quesTv = quesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.arrow;
      // A view with id arrow that is not an ImageView makes this assignment throw
      // ClassCastException instead of reaching the missing-view error.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ques_tv;
      TextView quesTv = ViewBindings.findChildViewById(rootView, id);
      if (quesTv == null) {
        break missingId;
      }

      return new ItemQuesBinding((ConstraintLayout) rootView, answerTv, arrow, quesTv);
    }
    // Example: if answer_tv is present but arrow is absent, id stays at R.id.arrow, ques_tv is
    // never looked up, and the message names arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
