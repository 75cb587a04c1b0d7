/*
 * Declares the one method Hilt calls to inject dependencies into a StatsFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.stats;

public interface StatsFragment_GeneratedInjector {
  void injectStatsFragment(StatsFragment statsFragment);
}
