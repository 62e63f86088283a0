/*
 * Context-available listeners run inside the activity's super.onCreate, so
 * FreeGameDetailsActivity's fields are set by the time its own onCreate continues.
 * generatedComponent hands back the application's component for both injection and view-model
 * lookup.
 */
package com.pelrora.gdealz.activity;

import androidx.appcompat.app.AppCompatActivity;
import com.pelrora.gdealz.GDealzApp;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class of FreeGameDetailsActivity, written by hand as no Hilt processor runs: it hands out the app's
 * component (hiltViewModel() finds it here) and injects the activity's fields before its onCreate
 * body runs.
 */
public abstract class Hilt_FreeGameDetailsActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  Hilt_FreeGameDetailsActivity() {
    super();
    addOnContextAvailableListener(context ->
        ((FreeGameDetailsActivity_GeneratedInjector) generatedComponent()).injectFreeGameDetailsActivity((FreeGameDetailsActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    // getComponent is the Kotlin getter of GDealzApp's lazy component, so this call may be the one
    // that builds it; the cast needs GDealzApp as the application class.
    return ((GDealzApp) getApplication()).getComponent();
  }
}
