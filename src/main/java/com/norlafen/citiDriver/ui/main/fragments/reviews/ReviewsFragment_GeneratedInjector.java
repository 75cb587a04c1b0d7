/*
 * Declares the one method Hilt calls to inject dependencies into a ReviewsFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.reviews;

public interface ReviewsFragment_GeneratedInjector {
  void injectReviewsFragment(ReviewsFragment reviewsFragment);
}
