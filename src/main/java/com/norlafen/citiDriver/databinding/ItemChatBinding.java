/*
 * Gives typed access to one chat row: message, name and time text views plus a round user image
 * from the CircleImageView library. inflate builds the tree from R.layout.item_chat and passes its
 * root to bind. bind finds each child once and keeps it in a final field.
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
 * Holds the views of R.layout.item_chat, a chat row.
 * bind() checks every view, so no field is null.
 */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * This field is typed as CircleImageView, so the lookup throws ClassCastException if the layout
   * places a plain ImageView under user_img.
   */
  @NonNull
  public final CircleImageView userImg;

  private ItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgTv,
      @NonNull TextView nameTv, @NonNull TextView timeTv, @NonNull CircleImageView userImg) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; a row placed in a list should
    // use the three-argument overload to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // name_tv is also an id in other layouts; the lookup searches only under this rootView, so
      // those layouts do not interfere.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.user_img;
      CircleImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatBinding((ConstraintLayout) rootView, msgTv, nameTv, timeTv, userImg);
    }
    // Example: a row lacking time_tv leaves id at R.id.time_tv, and user_img is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
