/*
 * Forwards both constructors unchanged to HiltActivity and injects ChatRoomActivity once a
 * component is supplied.
 */
package com.norlafen.citiDriver.ui.chat_room;

import com.norlafen.citiDriver.di.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChatRoomActivity: injects it through its activity component's injector.
 */
public abstract class Hilt_ChatRoomActivity extends HiltActivity {
  public Hilt_ChatRoomActivity() {
    super();
  }

  public Hilt_ChatRoomActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The component must be a ChatRoomActivity_GeneratedInjector. A component of any other type
   * throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((ChatRoomActivity_GeneratedInjector) component).injectChatRoomActivity(UnsafeCasts.<ChatRoomActivity>unsafeCast(this));
  }
}
