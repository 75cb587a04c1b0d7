/*
 * Wraps the chat room layout's root and the views inside it, so code reaches them through fields
 * instead of lookups. Both inflate overloads end in bind, which finds each view below the root in
 * a fixed order and wraps the toolbar view in its own Toolbar2Binding. It then either builds the
 * object or throws, naming the first missing id.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.activity_chat_room, the chat room with one customer.
 * bind() checks every view, so no field is null.
 */
public final class ActivityChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final ImageView sendImg;

  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ActivityChatRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText messageEt,
      @NonNull RecyclerView messagesRv, @NonNull SwipeRefreshLayout refresher,
      @NonNull ImageView sendImg, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.messageEt = messageEt;
    this.messagesRv = messagesRv;
    this.refresher = refresher;
    this.sendImg = sendImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    if (attachToParent) {
      // The root is added only after inflating, which attaches it like attachToParent true would,
      // while the root rather than the parent is still returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.message_et;
      EditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.messages_rv;
      RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.send_img;
      ImageView sendImg = ViewBindings.findChildViewById(rootView, id);
      if (sendImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, which Toolbar2Binding.bind then wraps.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityChatRoomBinding((LinearLayout) rootView, messageEt, messagesRv, refresher,
          sendImg, binding_toolbar);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the app's resources.
    // The local variable shares the label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
