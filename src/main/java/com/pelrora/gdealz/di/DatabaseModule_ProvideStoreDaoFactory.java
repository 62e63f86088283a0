/*
 * Supplies a StoreDao by handing a GDatabase to DatabaseModule.INSTANCE.provideStoreDao. get
 * fetches the database from the stored provider on each call. provideStoreDao passes the module's
 * result through Dagger's null check before returning it.
 */
package com.pelrora.gdealz.di;

import com.pelrora.gdealz.db.GDatabase;
import com.pelrora.gdealz.db.dao.StoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideStoreDaoFactory implements Factory<StoreDao> {
  private final Provider<GDatabase> databaseProvider;

  private DatabaseModule_ProvideStoreDaoFactory(Provider<GDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StoreDao get() {
    return provideStoreDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideStoreDaoFactory create(Provider<GDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStoreDaoFactory(databaseProvider);
  }

  public static StoreDao provideStoreDao(GDatabase database) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here. The
    // null then fails at once instead of reaching the injected code later.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStoreDao(database));
  }
}
