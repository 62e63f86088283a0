/*
 * Builds NotificationWorker instances from per-call arguments plus one injected dependency. get
 * takes the Context and WorkerParameters from its caller, resolves only the repository from its
 * provider, and passes all three to newInstance.
 */
package com.pelrora.gdealz.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

public final class NotificationWorker_Factory {
  private final Provider<NotificationWorkerRepository> repositoryProvider;

  private NotificationWorker_Factory(Provider<NotificationWorkerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Because get takes arguments, this class cannot implement the no-argument Factory interface
   * that the other factories use.
   */
  public NotificationWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, repositoryProvider.get());
  }

  public static NotificationWorker_Factory create(
      Provider<NotificationWorkerRepository> repositoryProvider) {
    return new NotificationWorker_Factory(repositoryProvider);
  }

  public static NotificationWorker newInstance(Context context, WorkerParameters params,
      NotificationWorkerRepository repository) {
    return new NotificationWorker(context, params, repository);
  }
}
