/*
 * Binds the day tab layout. inflate builds the tree from R.layout.fragment_day and hands the root
 * to bind. bind takes that root as containerCl and resolves the two included layouts into the
 * nested bindings ItemReportBinding and LayoutStatsDetailsBinding. The instance is built only when
 * both included views are found.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.fragment_day, the day tab of the stats screen.
 * bind() checks every view, so no field is null.
 */
public final class FragmentDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ItemReportBinding reportItm;

  @NonNull
  public final LayoutStatsDetailsBinding statsDetailsLayout;

  private FragmentDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCl, @NonNull ItemReportBinding reportItm,
      @NonNull LayoutStatsDetailsBinding statsDetailsLayout) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.reportItm = reportItm;
    this.statsDetailsLayout = statsDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's layout_
    // attributes from the XML are then dropped, and the container it is later added to decides its
    // size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The cast at the top of the block runs before any lookup. A root that is not a
    // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
    // message.
    missingId: {
      // containerCl is the root itself, so it needs no lookup.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.report_itm;
      View reportItm = ViewBindings.findChildViewById(rootView, id);
      if (reportItm == null) {
        break missingId;
      }
      // Wraps the view found under report_itm. The nested binding receives that view as its own
      // root, not the fragment root.
      ItemReportBinding binding_reportItm = ItemReportBinding.bind(reportItm);

      id = R.id.stats_details_layout;
      View statsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsDetailsLayout == null) {
        break missingId;
      }
      LayoutStatsDetailsBinding binding_statsDetailsLayout = LayoutStatsDetailsBinding.bind(statsDetailsLayout);

      return new FragmentDayBinding((ConstraintLayout) rootView, containerCl, binding_reportItm,
          binding_statsDetailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
