/*
 * Base bottom-sheet dialog fragment that injects Hilt fields and routes contexts and inflaters
 * through wrappers bound to this fragment. onAttach calls the subclass's inject once, after the
 * superclass attaches. getContext and onGetLayoutInflater return wrappers, so views and lookups
 * made from them reach the fragment component, and the ViewModel factory delegates to Hilt.
 */
package com.norlafen.citiDriver.di;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * HiltFragment for bottom sheets: injects once on attach through the fragment component, and
 * gives its views the fragment's context and its viewModels() Hilt's factory.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

  private ContextWrapper componentContext;

  private boolean injected = false;

  public HiltBottomSheetFragment() {
    super();
  }

  /** Hands the fragment to its own injector in the component. */
  protected abstract void inject(Object component);

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so fields are ready before onCreate; the flag stops a re-attach
    // of the same instance from injecting twice.
    if (!injected) {
      injected = true;
      inject(generatedComponent());
    }
  }

  @Override
  public Context getContext() {
    // Null while detached, like the fragment's own context.
    if (super.getContext() == null) {
      return null;
    }
    // The wrapper is built once on first use and reused on later calls.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh inflater, so layouts inflated through it see the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory keeps the default one as a fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
