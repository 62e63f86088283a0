/*
 * Loads one Steam app's store details and turns the raw JSON into a SteamAppResponse wrapped in a
 * NetworkResponse. The request and the parsing run together inside safeApiCall, and its Error
 * result is passed on as is. The repository also gives view models a localized generic error text.
 */
package com.pelrora.gdealz.ui.screens.steam_details.cheapshark

import android.content.Context
import com.google.gson.Gson
import com.pelrora.gdealz.R
import com.pelrora.gdealz.db.dao.StoreDao
import com.pelrora.gdealz.models.SteamAppResponse
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.network.api.SteamApi
import com.pelrora.gdealz.network.safeApiCall
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SteamDetailsRepository @Inject constructor(
    private val steamApi: SteamApi,
    private val gson: Gson,
    private val storeDao: StoreDao,
    @ApplicationContext private val context: Context
) {
    /**
     * An unknown app id, or an answer without data (success false), is an UnknownError.
     */
    suspend fun getSteamAppDetails(appId: String): NetworkResponse<SteamAppResponse> {
        val response = safeApiCall {
            // The reply is a JSON object keyed by the app id itself, so the same string picks out
            // the entry, and a missing key gives null.
            val app = steamApi.getAppDetails(appId).getAsJsonObject(appId)
            // Steam sends "pc_requirements": [] for games without requirements; dropped, it reads as null.
            app?.getAsJsonObject("data")?.let {
                if (it.get("pc_requirements")?.isJsonArray == true) it.remove("pc_requirements")
            }
            // A null app makes the block return null, which becomes UnknownError below.
            app?.let { gson.fromJson(it, SteamAppResponse::class.java) }
        }
        return when (response) {
            is NetworkResponse.Success -> response.value?.takeIf { it.data != null }
                ?.let { NetworkResponse.Success(it) } ?: NetworkResponse.Error.UnknownError
            is NetworkResponse.Error -> response
        }
    }

    fun errorMessage(): String = context.getString(R.string.error_occurred)
}
