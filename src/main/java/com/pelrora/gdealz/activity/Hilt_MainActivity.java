/*
 * Context-available listeners run inside the activity's super.onCreate, so MainActivity's fields
 * are injected before its own onCreate continues. generatedComponent returns GDealzApp's shared
 * component, which hiltViewModel() also queries.
 */
package com.pelrora.gdealz.activity;

import androidx.appcompat.app.AppCompatActivity;
import com.pelrora.gdealz.GDealzApp;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class of MainActivity, written by hand as no Hilt processor runs: it hands out the app's
 * component (hiltViewModel() finds it here) and injects the activity's fields before its onCreate
 * body runs.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  Hilt_MainActivity() {
    super();
    addOnContextAvailableListener(context ->
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    // Reading GDealzApp's lazy component here may be what first builds it.
    return ((GDealzApp) getApplication()).getComponent();
  }
}
