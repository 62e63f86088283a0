/*
 * Declares the one method through which a FreeGameDetailsActivity has its injected fields filled
 * in.
 */
package com.pelrora.gdealz.activity;

public interface FreeGameDetailsActivity_GeneratedInjector {
  void injectFreeGameDetailsActivity(FreeGameDetailsActivity appDetailsActivity);
}
