/*
 * Holds typed references to the views of the fragment_stats layout, whose root is a
 * NestedScrollView. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and wraps five included sub-layouts in their
 * own bindings. It then builds the instance through the private constructor. If a required view is
 * absent, bind stops at that view and throws a NullPointerException naming its resource id, so it
 * never returns a partly built binding.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

@SuppressWarnings("ALL")
public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final NestedScrollView containerCl;

  /**
   * Nested bindings for included layouts: each is made by that layout's own bind on the child view
   * found by id, so the inner views are reached through these fields.
   */
  @NonNull
  public final FragmentDayBinding dayLayout;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final FragmentMonthBinding monthLayout;

  @NonNull
  public final LayoutStatsCardBinding statsCardLayout;

  @NonNull
  public final TimesLayoutBinding timesLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final FragmentWeekBinding weekLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private FragmentStatsBinding(@NonNull NestedScrollView rootView, @NonNull CardView backCard,
      @NonNull ImageView backImg, @NonNull ProgressBar circleProgress,
      @NonNull NestedScrollView containerCl, @NonNull FragmentDayBinding dayLayout,
      @NonNull ImageView downloadImg, @NonNull ConstraintLayout headerCl,
      @NonNull FragmentMonthBinding monthLayout, @NonNull LayoutStatsCardBinding statsCardLayout,
      @NonNull TimesLayoutBinding timesLayout, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topCl, @NonNull FragmentWeekBinding weekLayout) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.backImg = backImg;
    this.circleProgress = circleProgress;
    this.containerCl = containerCl;
    this.dayLayout = dayLayout;
    this.downloadImg = downloadImg;
    this.headerCl = headerCl;
    this.monthLayout = monthLayout;
    this.statsCardLayout = statsCardLayout;
    this.timesLayout = timesLayout;
    this.titleTv = titleTv;
    this.topCl = topCl;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the call returns the layout root rather than the parent; the view is then added
    // to the parent by hand.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps straight to the error path after this block, so the first missing
    // view in this order is the one reported and later views are not looked up.
    missingId: {
      id = R.id.back_card;
      CardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      ProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // container_cl is the root view itself, so it is taken by casting instead of being searched
      // among the children; a root of another type throws ClassCastException here.
      NestedScrollView containerCl = (NestedScrollView) rootView;

      id = R.id.day_layout;
      View dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }
      // A nested bind can itself throw for a view missing inside the included layout, naming that
      // inner id instead.
      FragmentDayBinding binding_dayLayout = FragmentDayBinding.bind(dayLayout);

      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.header_cl;
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.month_layout;
      View monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }
      FragmentMonthBinding binding_monthLayout = FragmentMonthBinding.bind(monthLayout);

      id = R.id.stats_card_layout;
      View statsCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsCardLayout == null) {
        break missingId;
      }
      LayoutStatsCardBinding binding_statsCardLayout = LayoutStatsCardBinding.bind(statsCardLayout);

      id = R.id.times_layout;
      View timesLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesLayout == null) {
        break missingId;
      }
      TimesLayoutBinding binding_timesLayout = TimesLayoutBinding.bind(timesLayout);

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.week_layout;
      View weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }
      FragmentWeekBinding binding_weekLayout = FragmentWeekBinding.bind(weekLayout);

      return new FragmentStatsBinding((NestedScrollView) rootView, backCard, backImg,
          circleProgress, containerCl, binding_dayLayout, downloadImg, headerCl, binding_monthLayout,
          binding_statsCardLayout, binding_timesLayout, titleTv, topCl, binding_weekLayout);
    }
    // Reached only by a break, with id still holding the failed lookup; after a null back_img, for
    // example, the message names back_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
