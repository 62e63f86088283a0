/*
 * Lets Dagger build a FavDealsDao on demand by holding a Provider of GDatabase and passing what it
 * yields to DatabaseModule's provider method. The constructor is private, so create is the only
 * way to get an instance. The static providesFavDealsDao can also be called with a database in
 * hand, without the stored provider.
 */
package com.pelrora.gdealz.di;

import com.pelrora.gdealz.db.GDatabase;
import com.pelrora.gdealz.db.dao.FavDealsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesFavDealsDaoFactory implements Factory<FavDealsDao> {
  /**
   * Consulted once per get, never cached here.
   */
  private final Provider<GDatabase> databaseProvider;

  private DatabaseModule_ProvidesFavDealsDaoFactory(Provider<GDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavDealsDao get() {
    // The database is fetched on every call. Whether it is shared depends on that provider's
    // scope.
    return providesFavDealsDao(databaseProvider.get());
  }

  /**
   * The only way to build this factory, wrapping the given provider.
   */
  public static DatabaseModule_ProvidesFavDealsDaoFactory create(
      Provider<GDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesFavDealsDaoFactory(databaseProvider);
  }

  public static FavDealsDao providesFavDealsDao(GDatabase database) {
    // If providesFavDealsDao returns null, this throws, so no null FavDealsDao is ever
    // injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesFavDealsDao(database));
  }
}
