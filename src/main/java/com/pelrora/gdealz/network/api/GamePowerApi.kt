/*
 * Fetches GamerPower's giveaway list, parsed straight into Giveaway rows.
 */
package com.pelrora.gdealz.network.api

import com.pelrora.gdealz.models.Giveaway
import retrofit2.http.GET

interface GamePowerApi {
    @GET("giveaways")
    suspend fun getGiveaways(): List<Giveaway>
}
