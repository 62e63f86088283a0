/*
 * Supplies the app's Room database and its three DAOs to Hilt's application-wide component. Only
 * the database is scoped, so every DAO comes from one shared database instance stored under the
 * name gdealz_database.
 */
package com.pelrora.gdealz.di

import android.content.Context
import androidx.room.Room
import com.pelrora.gdealz.db.GDatabase
import com.pelrora.gdealz.db.GDatabase_Impl
import com.pelrora.gdealz.db.dao.FavDealsDao
import com.pelrora.gdealz.db.dao.GiveawaysDao
import com.pelrora.gdealz.db.dao.StoreDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The builder gets the database instance from the lambda. Singleton scope makes later
     * injections reuse the first instance built.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): GDatabase =
        Room.databaseBuilder<GDatabase>(context, "gdealz_database") { GDatabase_Impl() }.build()

    /**
     * Unscoped, so the DAO is asked of the shared database on each injection.
     */
    @Provides
    fun provideStoreDao(database: GDatabase): StoreDao = database.storeDao()

    @Provides
    fun providesFavDealsDao(database: GDatabase): FavDealsDao = database.favDealsDao()

    @Provides
    fun providesGiveawaysDao(database: GDatabase): GiveawaysDao = database.giveawaysDao()
}
