/*
 * Keeps three settings in one private SharedPreferences file and mirrors each in a state flow: the
 * country code as a plain string, and the deal filters and favourite store ids as Gson JSON. Each
 * flow is seeded from the file when the singleton is built. Each setter writes the file first and
 * then sets the flow.
 */
package com.pelrora.gdealz.db

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.pelrora.gdealz.models.IsThereAnyDealFilters
import com.pelrora.gdealz.util.FavStoreIds
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's stored choices. Each setter writes through and updates its flow, so every screen
 * holding this one instance sees the change.
 */
@Singleton
class PreferenceManager @Inject constructor(
    @ApplicationContext context: Context,
    private val gson: Gson
) {
    /**
     * Private mode: only this app reads the file; the same name in another instance opens the same
     * file.
     */
    private val preferences = context.getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)

    /**
     * Read once at construction; changes made to the file by other code do not reach this flow.
     */
    private val _countryCode = MutableStateFlow(preferences.getString(KEY_COUNTRY_CODE, null))

    /**
     * ISO 3166-1 alpha-2 code; null until the user picks a country.
     */
    val countryCode: StateFlow<String?> = _countryCode.asStateFlow()

    /**
     * A missing key falls back to a default-constructed filter set, so this flow, unlike
     * favStoreIds, never holds null.
     */
    private val _isThereAnyDealFilters = MutableStateFlow(
        readJson(KEY_ITAD_FILTERS, IsThereAnyDealFilters::class.java) ?: IsThereAnyDealFilters()
    )
    val isThereAnyDealFilters: StateFlow<IsThereAnyDealFilters> = _isThereAnyDealFilters.asStateFlow()

    private val _favStoreIds = MutableStateFlow(readJson(KEY_FAV_STORE_IDS, FavStoreIds::class.java))

    /**
     * IsThereAnyDeal shop ids; null until the first favourite store is set.
     */
    val favStoreIds: StateFlow<FavStoreIds?> = _favStoreIds.asStateFlow()

    fun setCountryCode(countryCode: String) {
        // The KTX edit block applies without waiting for the disk, so the flow changes before the
        // write is on disk.
        preferences.edit { putString(KEY_COUNTRY_CODE, countryCode) }
        _countryCode.value = countryCode
    }

    fun setIsThereAnyDealFilters(filters: IsThereAnyDealFilters) {
        preferences.edit { putString(KEY_ITAD_FILTERS, gson.toJson(filters)) }
        _isThereAnyDealFilters.value = filters
    }

    fun setFavStoreIds(favStoreIds: FavStoreIds) {
        preferences.edit { putString(KEY_FAV_STORE_IDS, gson.toJson(favStoreIds)) }
        _favStoreIds.value = favStoreIds
    }

    /**
     * A stored string that is not valid JSON for the type makes Gson throw, here during
     * construction; a missing key gives null without calling Gson.
     */
    private fun <T> readJson(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    private companion object {
        /**
         * Keys in the file: renaming one makes its stored value read as missing.
         */
        const val KEY_COUNTRY_CODE = "country_code"
        const val KEY_ITAD_FILTERS = "itad_filters"
        const val KEY_FAV_STORE_IDS = "fav_store_ids"
    }
}
