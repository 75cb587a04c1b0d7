/*
 * Hilt_MyApp.inject casts its component to this type in order to call injectMyApp.
 */
package com.norlafen.citiDriver;

/**
 * SingletonC implements this to fill the application's injected members.
 */
public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
