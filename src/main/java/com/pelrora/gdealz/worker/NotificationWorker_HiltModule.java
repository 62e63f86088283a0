/*
 * Adds NotificationWorker_AssistedFactory, in the singleton component, to a map of worker
 * factories keyed by the worker's fully qualified class name.
 */
package com.pelrora.gdealz.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface NotificationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.pelrora.gdealz.worker.NotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      NotificationWorker_AssistedFactory factory);
}
