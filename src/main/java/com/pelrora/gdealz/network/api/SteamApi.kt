/*
 * Fetches one app's Steam store details as an untyped JsonObject that callers unwrap by app id.
 */
package com.pelrora.gdealz.network.api

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Query

interface SteamApi {
    /**
     * The answer is keyed by the app id ({"<appId>": {"success": …, "data": …}}), so it is returned
     * raw; the value under the key parses as models.SteamAppResponse.
     */
    @GET("appdetails")
    suspend fun getAppDetails(@Query("appids") appId: String): JsonObject
}
