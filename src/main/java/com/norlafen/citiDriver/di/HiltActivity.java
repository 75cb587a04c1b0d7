/*
 * Base activity that performs Hilt field injection and supplies Hilt's ViewModel factory. A
 * subclass implements inject by casting the component from generatedComponent to its own injector.
 * onCreate calls inject once, before the superclass work, so injected fields are set for
 * everything that runs during and after creation.
 */
package com.norlafen.citiDriver.di;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What every Hilt_X activity base does: injects once before its fragments are restored, through
 * the activity component, and gives its viewModels() Hilt's factory.
 */
public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

  private boolean injected = false;

  public HiltActivity() {
    super();
  }

  public HiltActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Hands the activity to its own injector in the component. */
  protected abstract void inject(Object component);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The flag keeps a second onCreate on the same instance from injecting again.
    if (!injected) {
      injected = true;
      inject(generatedComponent());
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in so the Hilt factory can fall back to it for ViewModels
    // it does not create itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
