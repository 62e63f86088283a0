/*
 * Declares the IsThereAnyDeal endpoints: a paged deal list, game info, batched prices and a title
 * search. The price lookup is a POST whose ids go as a JSON array body serialized by the Gson
 * converter, so many games are priced in one request.
 */
package com.pelrora.gdealz.network.api

import com.pelrora.gdealz.models.ItadGameInfo
import com.pelrora.gdealz.models.ItadGamePrice
import com.pelrora.gdealz.models.ItadSearchResult
import com.pelrora.gdealz.models.deal.DealsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The API key is added to every request by the client NetworkModule builds for this service.
 */
interface IsThereAnyDealApi {
    /**
     * shops is a comma-separated list of shop ids; filter as IsThereAnyDealFilters.generateFilter.
     */
    @GET("deals/v2")
    suspend fun getDeals(
        @Query("country") country: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("filter") filter: String,
        @Query("mature") mature: Boolean,
        @Query("shops") shops: String
    ): DealsResponse

    /**
     * Takes one game id per call, unlike getGamePrices, which batches ids in its body.
     */
    @GET("games/info/v2")
    suspend fun getGameInfo(@Query("id") id: String): ItadGameInfo

    /**
     * One entry per known id, in any order.
     */
    @POST("games/prices/v3")
    suspend fun getGamePrices(
        @Query("country") country: String,
        @Body ids: List<String>
    ): List<ItadGamePrice>

    /**
     * Retrofit URL-encodes title, so spaces and symbols can be passed as typed.
     */
    @GET("games/search/v1")
    suspend fun searchGames(@Query("title") title: String): List<ItadSearchResult>
}
