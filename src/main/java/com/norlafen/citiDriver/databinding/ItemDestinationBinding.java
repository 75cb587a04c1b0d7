/*
 * Maps the destination row layout to one typed field. inflate builds the tree from
 * R.layout.item_destination, and bind finds dest_tv under the root, stores it and keeps the root
 * for getRoot.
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
 * Binds item_destination, one row of the additional destinations list: a ConstraintLayout root
 * holding the address text.
 */
public final class ItemDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView destTv;

  private ItemDestinationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView destTv) {
    this.rootView = rootView;
    this.destTv = destTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationBinding bind(@NonNull View rootView) {
    // Holds the id being searched so that, after a break, the message names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.dest_tv;
      TextView destTv = ViewBindings.findChildViewById(rootView, id);
      if (destTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; a dest_tv of
      // another type fails the same way during the lookup.
      return new ItemDestinationBinding((ConstraintLayout) rootView, destTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
