/*
 * Binds the shimmer_chat layout, whose three required children are held as plain View, so a view
 * of any class with the right id satisfies them. Inflation hands the root to bind. bind resolves
 * the ids in order and fails on the first one that is absent.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

public final class ShimmerChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so only View methods are available on this field without a cast.
   */
  @NonNull
  public final View msgTv;

  @NonNull
  public final View nameTv;

  @NonNull
  public final View userImg;

  private ShimmerChatBinding(@NonNull ConstraintLayout rootView, @NonNull View msgTv,
      @NonNull View nameTv, @NonNull View userImg) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.nameTv = nameTv;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left without a parent or
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater build the root's layout params from
    // it; attachment is left to the step below.
    View root = inflater.inflate(R.layout.shimmer_chat, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if msg_tv and user_img are both absent, the exception names msg_tv.
      id = R.id.msg_tv;
      View msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      View nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.user_img;
      View userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ShimmerChatBinding((ConstraintLayout) rootView, msgTv, nameTv, userImg);
    }
    // The message carries the full resource name of the missing id, e.g.
    // "com.norlafen.citiDriver:id/name_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
