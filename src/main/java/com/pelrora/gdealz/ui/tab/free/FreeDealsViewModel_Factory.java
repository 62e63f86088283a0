/*
 * Supplies FreeDealsViewModel objects from three providers: the free-deals repository, Gson and
 * the giveaways DAO. create() captures them, and each get() resolves all three and forwards them
 * through newInstance() to the constructor.
 */
package com.pelrora.gdealz.ui.tab.free;

import com.google.gson.Gson;
import com.pelrora.gdealz.db.dao.GiveawaysDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeDealsViewModel_Factory implements Factory<FreeDealsViewModel> {
  private final Provider<FreeDealsRepository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The view model takes the giveaways DAO directly as well as the repository.
   * FreeDealsRepository_Factory also asks for a GiveawaysDao, through its own provider.
   */
  private final Provider<GiveawaysDao> giveawaysDaoProvider;

  private FreeDealsViewModel_Factory(Provider<FreeDealsRepository> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<GiveawaysDao> giveawaysDaoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.giveawaysDaoProvider = giveawaysDaoProvider;
  }

  @Override
  public FreeDealsViewModel get() {
    // Each call resolves every provider again and builds a new view model. The order (repository,
    // Gson, DAO) must match the constructor.
    return newInstance(repositoryProvider.get(), gsonProvider.get(), giveawaysDaoProvider.get());
  }

  public static FreeDealsViewModel_Factory create(
      Provider<FreeDealsRepository> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<GiveawaysDao> giveawaysDaoProvider) {
    return new FreeDealsViewModel_Factory(repositoryProvider, gsonProvider, giveawaysDaoProvider);
  }

  /**
   * Accepts resolved values, so a caller holding them can build the view model without creating a
   * factory.
   */
  public static FreeDealsViewModel newInstance(FreeDealsRepository repository, Gson gson,
      GiveawaysDao giveawaysDao) {
    return new FreeDealsViewModel(repository, gson, giveawaysDao);
  }
}
