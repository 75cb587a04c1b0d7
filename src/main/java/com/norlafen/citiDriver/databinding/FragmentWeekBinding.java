/*
 * Gives typed access to the week tab layout: the root ConstraintLayout under a second name, a
 * reports RecyclerView and a nested LayoutStatsDetailsBinding for the included stats block.
 * inflate builds the tree from R.layout.fragment_week and passes its root to bind. bind looks up
 * the remaining children once and stores them in final fields.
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

/**
 * Holds the views of R.layout.fragment_week, the week tab of the stats screen.
 * bind() checks every view, so no field is null.
 */
public final class FragmentWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final RecyclerView reportsRv;

  @NonNull
  public final LayoutStatsDetailsBinding statsDetailsLayout;

  private FragmentWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCl, @NonNull RecyclerView reportsRv,
      @NonNull LayoutStatsDetailsBinding statsDetailsLayout) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.reportsRv = reportsRv;
    this.statsDetailsLayout = statsDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // containerCl is the root itself, so it needs no lookup.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.reports_rv;
      RecyclerView reportsRv = ViewBindings.findChildViewById(rootView, id);
      if (reportsRv == null) {
        break missingId;
      }

      id = R.id.stats_details_layout;
      View statsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsDetailsLayout == null) {
        break missingId;
      }
      // The found view is wrapped by LayoutStatsDetailsBinding.bind, so the field holds the nested
      // binding, not the raw view.
      LayoutStatsDetailsBinding binding_statsDetailsLayout = LayoutStatsDetailsBinding.bind(statsDetailsLayout);

      return new FragmentWeekBinding((ConstraintLayout) rootView, containerCl, reportsRv,
          binding_statsDetailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if reports_rv is missing, id holds R.id.reports_rv and the included stats block is
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
