/*
 * Declares the one method Hilt calls to inject dependencies into a NotificationsFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
