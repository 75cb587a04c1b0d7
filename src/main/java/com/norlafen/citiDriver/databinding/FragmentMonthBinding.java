/*
 * Binds the month tab layout: the month label, the previous and next images and the included stats
 * details. inflate builds the tree from R.layout.fragment_month and hands it to bind. bind takes
 * the root itself as containerCl and looks up the remaining ids in order. It wraps
 * stats_details_layout in a LayoutStatsDetailsBinding before calling the private constructor.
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
 * Holds the views of R.layout.fragment_month, the month tab of the stats screen.
 * bind() checks every view, so no field is null.
 */
public final class FragmentMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final ImageView prevImg;

  @NonNull
  public final LayoutStatsDetailsBinding statsDetailsLayout;

  private FragmentMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCl, @NonNull TextView monthTv, @NonNull ImageView nextImg,
      @NonNull ImageView prevImg, @NonNull LayoutStatsDetailsBinding statsDetailsLayout) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.monthTv = monthTv;
    this.nextImg = nextImg;
    this.prevImg = prevImg;
    this.statsDetailsLayout = statsDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's XML layout params, and the returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The cast at the top of this block runs before any lookup. A root that is not a
    // ConstraintLayout throws ClassCastException before the missing-view handling can apply.
    missingId: {
      // containerCl is the root itself, so it needs no lookup.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.next_img;
      // The images are checked next_img before prev_img. If both are missing, only next_img is
      // named.
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.prev_img;
      ImageView prevImg = ViewBindings.findChildViewById(rootView, id);
      if (prevImg == null) {
        break missingId;
      }

      id = R.id.stats_details_layout;
      View statsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsDetailsLayout == null) {
        break missingId;
      }
      // The view found under stats_details_layout is passed on as the root of the nested binding.
      LayoutStatsDetailsBinding binding_statsDetailsLayout = LayoutStatsDetailsBinding.bind(statsDetailsLayout);

      return new FragmentMonthBinding((ConstraintLayout) rootView, containerCl, monthTv, nextImg,
          prevImg, binding_statsDetailsLayout);
    }
    // The name comes from the root's resources and is in the form package:id/entry, so the message
    // shows the layout id rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
