/*
 * Binds the fragment_reviews layout, a ConstraintLayout root holding a review list and an included
 * toolbar, to typed fields. inflate creates the tree and passes the root to bind. bind finds the
 * RecyclerView, then the toolbar, which it wraps in a Toolbar2Binding, and throws naming the first
 * id it cannot find.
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

import com.norlafen.citiDriver.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final Toolbar2Binding toolbar;

  private FragmentReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reviewsRv, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.reviewsRv = reviewsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, root is always the layout root; if the caller asks to attach,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the view that was missing, so
    // the error after the block can name it.
    missingId: {
      id = R.id.reviews_rv;
      RecyclerView reviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in a Toolbar2Binding so its inner views are typed as well.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both lookups have succeeded.
      return new FragmentReviewsBinding((ConstraintLayout) rootView, reviewsRv, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
