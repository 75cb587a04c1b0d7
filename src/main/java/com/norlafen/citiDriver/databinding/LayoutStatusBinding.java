/*
 * Gives typed access to the two cards and two TextViews of the layout_status layout. inflate
 * inflates the layout and passes its root to bind, and bind may also be used on an existing view.
 * The binding is built only if all four ids resolve beneath the root, which must itself be a
 * CardView. Otherwise bind throws, naming the first missing id.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

public final class LayoutStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView offlineCard;

  @NonNull
  public final TextView offlineTv;

  @NonNull
  public final CardView onlineCard;

  @NonNull
  public final TextView onlineTv;

  private LayoutStatusBinding(@NonNull CardView rootView, @NonNull CardView offlineCard,
      @NonNull TextView offlineTv, @NonNull CardView onlineCard, @NonNull TextView onlineTv) {
    this.rootView = rootView;
    this.offlineCard = offlineCard;
    this.offlineTv = offlineTv;
    this.onlineCard = onlineCard;
    this.onlineTv = onlineTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment, when asked for, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first id, in this order,
    // that had no matching view.
    missingId: {
      id = R.id.offline_card;
      CardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.offline_tv;
      TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTv == null) {
        break missingId;
      }

      id = R.id.online_card;
      CardView onlineCard = ViewBindings.findChildViewById(rootView, id);
      if (onlineCard == null) {
        break missingId;
      }

      id = R.id.online_tv;
      TextView onlineTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTv == null) {
        break missingId;
      }

      return new LayoutStatusBinding((CardView) rootView, offlineCard, offlineTv, onlineCard,
          onlineTv);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
