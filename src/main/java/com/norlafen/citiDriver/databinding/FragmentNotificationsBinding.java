/*
 * Gives typed access to the notifications layout: a RecyclerView list, a ShimmerFrameLayout
 * placeholder and a nested Toolbar2Binding for the included toolbar. inflate builds the tree from
 * R.layout.fragment_notifications and hands its root to bind, and bind can also be called on a
 * tree that already exists. bind resolves each child once by id, in a fixed order, and the
 * constructor keeps them in final fields, so later access needs no further lookups.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.fragment_notifications, the notifications list.
 * bind() checks every view, so no field is null.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView notificationsRv;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final Toolbar2Binding toolbar;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notificationsRv, @NonNull ShimmerFrameLayout shimmer,
      @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.notificationsRv = notificationsRv;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.notifications_rv;
      // findChildViewById is generic, so its result is cast on assignment; a view with this id but
      // of another type throws ClassCastException instead of breaking out.
      RecyclerView notificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRv == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped by Toolbar2Binding.bind and the
      // nested binding is stored instead of the raw view.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new FragmentNotificationsBinding((ConstraintLayout) rootView, notificationsRv, shimmer,
          binding_toolbar);
    }
    // Example: if notifications_rv is found but shimmer is not, id still holds R.id.shimmer here
    // and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
