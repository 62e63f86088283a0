/*
 * Supplies MyWorkerFactory instances built around one NotificationWorkerRepository. get resolves
 * the repository provider and passes the result to newInstance, which calls the constructor.
 */
package com.pelrora.gdealz.worker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyWorkerFactory_Factory implements Factory<MyWorkerFactory> {
  private final Provider<NotificationWorkerRepository> repositoryProvider;

  private MyWorkerFactory_Factory(Provider<NotificationWorkerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyWorkerFactory get() {
    // Every call makes a new factory object, and it receives whatever repository the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static MyWorkerFactory_Factory create(
      Provider<NotificationWorkerRepository> repositoryProvider) {
    return new MyWorkerFactory_Factory(repositoryProvider);
  }

  public static MyWorkerFactory newInstance(NotificationWorkerRepository repository) {
    return new MyWorkerFactory(repository);
  }
}
