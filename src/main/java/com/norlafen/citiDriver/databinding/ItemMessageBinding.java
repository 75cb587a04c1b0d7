/*
 * Gives typed access to a chat message bubble: the root LinearLayout, which is also exposed as ll,
 * and the message text. inflate builds the tree from R.layout.item_message and passes its root to
 * bind. bind casts the root, finds the text once and stores both in final fields.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.item_message, a chat message bubble.
 * bind() checks every view, so no field is null.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so anything set through ll applies to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView message;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.ll = ll;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // ll is the root itself, so it needs no lookup.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, ll, message);
    }
    // message is the only view that can be missing here, so the text always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
