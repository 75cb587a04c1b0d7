package com.norlafen.citiDriver.ui.chat_room;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChatRoomActivity: injects it once before its fragments are restored, through the
 * activity component, and gives its viewModels() Hilt's factory.
 */
public abstract class Hilt_ChatRoomActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

  private boolean injected = false;

  public Hilt_ChatRoomActivity() {
    super();
  }

  public Hilt_ChatRoomActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    inject();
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatRoomActivity_GeneratedInjector) generatedComponent()).injectChatRoomActivity(UnsafeCasts.<ChatRoomActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
