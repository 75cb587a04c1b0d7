/*
 * Binds the fragment_tech_support layout, a ConstraintLayout root holding a message field, a
 * message list, a swipe refresher, a relative layout, a send image and an included toolbar. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the six children
 * in order and throws on the first one that is missing.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

@SuppressWarnings("ALL")
public final class FragmentTechSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView sendImg;

  /**
   * Wraps the layout included under id toolbar through Toolbar2Binding, the same type
   * FragmentVouchersBinding uses for its toolbar.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * Private; bind has checked every reference passed here as non-null.
   */
  private FragmentTechSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText messageEt, @NonNull RecyclerView messagesRv,
      @NonNull SwipeRefreshLayout refresher, @NonNull RelativeLayout relativeLayout2,
      @NonNull ImageView sendImg, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.messageEt = messageEt;
    this.messagesRv = messagesRv;
    this.refresher = refresher;
    this.relativeLayout2 = relativeLayout2;
    this.sendImg = sendImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done separately so the
    // binding always wraps the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_tech_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, and the first null result breaks out to the throw below, so later
    // views are never searched.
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

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.send_img;
      ImageView sendImg = ViewBindings.findChildViewById(rootView, id);
      if (sendImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar2Binding.bind may throw for a view missing inside the included toolbar.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new FragmentTechSupportBinding((ConstraintLayout) rootView, messageEt, messagesRv,
          refresher, relativeLayout2, sendImg, binding_toolbar);
    }
    // id holds the failed lookup, for example refresher when the swipe layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
