/*
 * Connects the menu layout to typed fields: two text views, the menu list, the sign-out button and
 * the included toolbar. inflate builds the tree from R.layout.fragment_menu and calls bind. bind
 * checks the ids in a fixed order and wraps the toolbar in a Toolbar2Binding. It builds the
 * instance only when every view is present, and otherwise throws naming the first gap.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.fragment_menu, the menu screen.
 * bind() checks every view, so no field is null.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatsTv;

  @NonNull
  public final TextView clientTv;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView menusRv;

  @NonNull
  public final MaterialButton signOutBtn;

  @NonNull
  public final Toolbar2Binding toolbar;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatsTv,
      @NonNull TextView clientTv, @NonNull RecyclerView menusRv, @NonNull MaterialButton signOutBtn,
      @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.chatsTv = chatsTv;
    this.clientTv = clientTv;
    this.menusRv = menusRv;
    this.signOutBtn = signOutBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.chats_tv;
      // The first lookup. If chats_tv is absent, the block is left at once and none of the later
      // ids are tried.
      TextView chatsTv = ViewBindings.findChildViewById(rootView, id);
      if (chatsTv == null) {
        break missingId;
      }

      id = R.id.client_tv;
      TextView clientTv = ViewBindings.findChildViewById(rootView, id);
      if (clientTv == null) {
        break missingId;
      }

      id = R.id.menus_rv;
      RecyclerView menusRv = ViewBindings.findChildViewById(rootView, id);
      if (menusRv == null) {
        break missingId;
      }

      id = R.id.sign_out_btn;
      MaterialButton signOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOutBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view becomes the root of the nested Toolbar2Binding. It is built only after
      // the four plain views were found.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new FragmentMenuBinding((ConstraintLayout) rootView, chatsTv, clientTv, menusRv,
          signOutBtn, binding_toolbar);
    }
    // For example, with menus_rv absent, both text views were found first and the message ends
    // with package:id/menus_rv. The id is resolved to a name through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
