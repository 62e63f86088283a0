/*
 * Declares the one method through which a MainActivity has its injected fields filled in.
 */
package com.pelrora.gdealz.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity appDetailsActivity);
}
