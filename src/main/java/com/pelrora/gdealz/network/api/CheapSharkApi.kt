/*
 * Declares the CheapShark endpoints that Retrofit calls: the paged deals list, a single deal's
 * details, the store list and a title search.
 */
package com.pelrora.gdealz.network.api

import com.pelrora.gdealz.models.DealLookupData
import com.pelrora.gdealz.models.Deals
import com.pelrora.gdealz.models.Game
import com.pelrora.gdealz.models.StoreInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every call suspends, and a non-2xx status surfaces as Retrofit's HttpException, which
 * safeApiCall turns into HttpError.
 */
interface CheapSharkApi {
    /**
     * pageNumber starts at 0. A null store or price is left out of the query.
     */
    @GET("deals")
    suspend fun getAllDeals(
        @Query("storeID") storeIds: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("desc") desc: Int,
        @Query("lowerPrice") lowerPrice: Int?,
        @Query("upperPrice") upperPrice: Int?
    ): List<Deals>

    /**
     * The deal ids CheapShark hands out are already URL-encoded, so the id is sent as it is.
     */
    @GET("deals")
    suspend fun getDealLookup(@Query("id", encoded = true) dealId: String): DealLookupData

    @GET("stores")
    suspend fun getStores(): List<StoreInfo>

    /**
     * Retrofit URL-encodes title here, unlike the deal id above.
     */
    @GET("games")
    suspend fun getGamesByTitle(@Query("title") title: String): List<Game>
}
