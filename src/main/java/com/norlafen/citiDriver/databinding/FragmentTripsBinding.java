/*
 * Binds the fragment_trips layout: a ConstraintLayout root with a trips list, a no_trips_tv text,
 * a ShimmerFrameLayout and a toolbar wrapped in TripsToolbarBinding. inflate passes the root to
 * bind, which resolves the four children in order and throws on the first missing one.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norlafen.citiDriver.R;

@SuppressWarnings("ALL")
public final class FragmentTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noTripsTv;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * The included toolbar, accessed through its own binding type.
   */
  @NonNull
  public final TripsToolbarBinding toolbar;

  @NonNull
  public final RecyclerView tripsRv;

  /**
   * Private; all arguments come from bind's successful lookups.
   */
  private FragmentTripsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noTripsTv,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TripsToolbarBinding toolbar,
      @NonNull RecyclerView tripsRv) {
    this.rootView = rootView;
    this.noTripsTv = noTripsTv;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.tripsRv = tripsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching, when asked, is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks to the throw, so the order decides which missing
    // id is reported.
    missingId: {
      id = R.id.no_trips_tv;
      TextView noTripsTv = ViewBindings.findChildViewById(rootView, id);
      if (noTripsTv == null) {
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
      // TripsToolbarBinding.bind can throw on its own for a view missing inside the toolbar.
      TripsToolbarBinding binding_toolbar = TripsToolbarBinding.bind(toolbar);

      id = R.id.trips_rv;
      RecyclerView tripsRv = ViewBindings.findChildViewById(rootView, id);
      if (tripsRv == null) {
        break missingId;
      }

      return new FragmentTripsBinding((ConstraintLayout) rootView, noTripsTv, shimmer,
          binding_toolbar, tripsRv);
    }
    // Reached only via break, with id set to the lookup that failed, such as trips_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
