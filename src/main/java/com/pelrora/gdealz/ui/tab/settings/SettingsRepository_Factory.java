/*
 * Supplies SettingsRepository instances. create stores providers for the preference manager, the
 * giveaways DAO and the notification worker repository, and get resolves all three and passes
 * them, in constructor order, to newInstance.
 */
package com.pelrora.gdealz.ui.tab.settings;

import com.pelrora.gdealz.db.PreferenceManager;
import com.pelrora.gdealz.db.dao.GiveawaysDao;
import com.pelrora.gdealz.worker.NotificationWorkerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<GiveawaysDao> giveawaysDaoProvider;

  private final Provider<NotificationWorkerRepository> notificationWorkerRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SettingsRepository_Factory(Provider<PreferenceManager> prefManagerProvider,
      Provider<GiveawaysDao> giveawaysDaoProvider,
      Provider<NotificationWorkerRepository> notificationWorkerRepositoryProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.giveawaysDaoProvider = giveawaysDaoProvider;
    this.notificationWorkerRepositoryProvider = notificationWorkerRepositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    // Every call builds a new repository and resolves each provider again, so whether the
    // preference manager or DAO is shared depends only on how those providers are scoped.
    return newInstance(prefManagerProvider.get(), giveawaysDaoProvider.get(), notificationWorkerRepositoryProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<PreferenceManager> prefManagerProvider,
      Provider<GiveawaysDao> giveawaysDaoProvider,
      Provider<NotificationWorkerRepository> notificationWorkerRepositoryProvider) {
    return new SettingsRepository_Factory(prefManagerProvider, giveawaysDaoProvider, notificationWorkerRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the repository without
   * providers.
   */
  public static SettingsRepository newInstance(PreferenceManager prefManager,
      GiveawaysDao giveawaysDao, NotificationWorkerRepository notificationWorkerRepository) {
    return new SettingsRepository(prefManager, giveawaysDao, notificationWorkerRepository);
  }
}
