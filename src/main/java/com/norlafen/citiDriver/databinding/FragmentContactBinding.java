/*
 * Connects the contact screen layout to typed view fields. Both inflate overloads build the view
 * tree from R.layout.fragment_contact and always end in bind. bind looks up every required child
 * by id and wraps the included toolbar in its own Toolbar2Binding. It calls the private
 * constructor only after every lookup has succeeded. Callers then read the public final fields and
 * give getRoot() to whatever hosts the screen.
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
 * Holds the views of R.layout.fragment_contact, the contact screen.
 * bind() checks every view, so no field is null.
 */
public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callImg;

  @NonNull
  public final ImageView contactImg;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final ImageView forwardImg;

  @NonNull
  public final TextView phoneTv;

  /**
   * A nested binding rather than a plain view. It is built from the view found under R.id.toolbar,
   * so the toolbar's own children are reached through it.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field is set once from a view
   * that bind has already checked.
   */
  private FragmentContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callImg,
      @NonNull ImageView contactImg, @NonNull TextView contactTv, @NonNull ImageView forwardImg,
      @NonNull TextView phoneTv, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.callImg = callImg;
    this.contactImg = contactImg;
    this.contactTv = contactTv;
    this.forwardImg = forwardImg;
    this.phoneTv = phoneTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.call_img;
      // findChildViewById searches the children of rootView, not rootView itself. A null result
      // leaves the block with id still holding R.id.call_img.
      ImageView callImg = ViewBindings.findChildViewById(rootView, id);
      if (callImg == null) {
        break missingId;
      }

      id = R.id.contact_img;
      ImageView contactImg = ViewBindings.findChildViewById(rootView, id);
      if (contactImg == null) {
        break missingId;
      }

      id = R.id.contact_tv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.forward_img;
      ImageView forwardImg = ViewBindings.findChildViewById(rootView, id);
      if (forwardImg == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The cast to ConstraintLayout comes after all the lookups. A missing view is therefore
      // reported first, and a root of another type only then throws ClassCastException.
      return new FragmentContactBinding((ConstraintLayout) rootView, callImg, contactImg, contactTv,
          forwardImg, phoneTv, binding_toolbar);
    }
    // Turns the numeric id into its full name, such as package:id/contact_tv when contact_tv is
    // absent. The checks stop at the first gap, so a toolbar that is also missing is not named in
    // the same message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
