/*
 * Supplies a GiveawaysDao by handing a GDatabase to DatabaseModule.INSTANCE.providesGiveawaysDao.
 * create only stores the database provider. Each get call queries it and routes the module's
 * result through Dagger's null check.
 */
package com.pelrora.gdealz.di;

import com.pelrora.gdealz.db.GDatabase;
import com.pelrora.gdealz.db.dao.GiveawaysDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesGiveawaysDaoFactory implements Factory<GiveawaysDao> {
  private final Provider<GDatabase> databaseProvider;

  private DatabaseModule_ProvidesGiveawaysDaoFactory(Provider<GDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GiveawaysDao get() {
    // The database is requested on every get, so whether DAOs share one GDatabase depends on how
    // that provider behaves.
    return providesGiveawaysDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesGiveawaysDaoFactory create(
      Provider<GDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesGiveawaysDaoFactory(databaseProvider);
  }

  public static GiveawaysDao providesGiveawaysDao(GDatabase database) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException
    // immediately rather than passing null on.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesGiveawaysDao(database));
  }
}
