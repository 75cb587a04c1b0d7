/*
 * Builds the application's Dagger singleton component on the first request and fills the
 * application's injected members from it once. componentManager and generatedComponent both hand
 * out that same component.
 */
package com.norlafen.citiDriver;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MyApp: holds the singleton component, which Dagger builds on first use, and
 * injects the application once in onCreate.
 */
public abstract class Hilt_MyApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier hands this application to ApplicationContextModule, so the component's context is
   * this instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMyApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  private boolean injected = false;

  public Hilt_MyApp() {
    super();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so MyApp's fields are filled by the time this call
    // returns to it.
    inject();
    super.onCreate();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  protected void inject() {
    // The flag makes repeated calls harmless, because only the first one injects.
    if (!injected) {
      injected = true;
      ((MyApp_GeneratedInjector) generatedComponent()).injectMyApp(UnsafeCasts.<MyApp>unsafeCast(this));
    }
  }
}
