/*
 * Hilt base for LocationService whose onCreate fills the subclass's fields before the platform
 * onCreate runs, so LocationService can use them right after its own super.onCreate call.
 */
package com.norlafen.citiDriver.services;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LocationService: injects it once in onCreate through the service component.
 */
public abstract class Hilt_LocationService extends Service implements GeneratedComponentManagerHolder {
  private final ServiceComponentManager componentManager = new ServiceComponentManager(this);

  private boolean injected = false;

  public Hilt_LocationService() {
    super();
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  protected void inject() {
    // The flag makes repeated inject calls do nothing after the first. The component must
    // implement LocationService_GeneratedInjector and this must be a LocationService, or the casts
    // fail with ClassCastException.
    if (!injected) {
      injected = true;
      ((LocationService_GeneratedInjector) generatedComponent()).injectLocationService(UnsafeCasts.<LocationService>unsafeCast(this));
    }
  }
}
