/*
 * Supplies Paging 3 with pages of deals from IsThereAnyDealApi, using an item offset as the page
 * key. load asks for PAGE_SIZE items at that offset, sending the filter's sort key, filter string,
 * joined shop list and the mature flag. It then turns each NetworkResponse case into a LoadResult.
 * getRefreshKey finds the offset of the page nearest the anchor position, so a refresh reloads
 * from there.
 */
package com.pelrora.gdealz.ui.tab.deals

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.pelrora.gdealz.models.IsThereAnyDealFilters
import com.pelrora.gdealz.models.deal.DealItem
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.network.safeApiCall
import com.pelrora.gdealz.network.api.IsThereAnyDealApi
import java.io.IOException

/**
 * Keys are item offsets that step by this amount, so page keys run 0, 20, 40 and so on.
 */
internal const val PAGE_SIZE = 20

class IsThereAnyDealPagingSource(
    private val api: IsThereAnyDealApi,
    private val filter: IsThereAnyDealFilters,
    private val countryCode: String = "IN",
    private val isNsfw: Boolean = false
) : PagingSource<Int, DealItem>() {
    override fun getRefreshKey(state: PagingState<Int, DealItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own offset: a page loaded at 40 has prevKey 20, and 20 +
            // 20 gives 40. The first page has no prevKey, so its nextKey 20 minus 20 gives 0.
            anchorPage?.prevKey?.plus(PAGE_SIZE) ?: anchorPage?.nextKey?.minus(
                PAGE_SIZE
            )
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DealItem> {
        // Any exception thrown while building the request or mapping the response becomes an error
        // result instead of leaving load.
        try {
            // A null key means the initial load, which starts at offset 0.
            val key = params.key ?: 0
            val dealFilter = filter.generateFilter() ?: ""
            Log.d("Filter", "generateDealFilter: $dealFilter")

            val response = safeApiCall {
                api.getDeals(
                    countryCode,
                    key,
                    PAGE_SIZE,
                    filter.sort.key,
                    dealFilter,
                    mature = isNsfw,
                    shops = filter.stores.joinToString(",")
                )
            }
            val returnData = when (response) {
                is NetworkResponse.Error.HttpError -> {
                    // Codes 400 through 499 are reported as no game found, with the code kept in
                    // the message; other HTTP codes pass the response's own error on.
                    if (response.errorCode in 400 until 500)
                        LoadResult.Error(
                            Exception("${response.errorCode}:No game found")
                        )
                    else LoadResult.Error(
                        response.error
                    )
                }

                NetworkResponse.Error.NetworkError -> LoadResult.Error(IOException("Network"))
                NetworkResponse.Error.UnknownError -> LoadResult.Error(Exception("Unknown"))
                is NetworkResponse.Success -> {
                    Log.d("PagingSource", "load: ${response.value.list}")
                    // DLC entries are dropped after fetching, so a page can hold fewer than
                    // PAGE_SIZE items.
                    val deals = response.value.list.filter {
                        it.type != "dlc"
                    }
                    LoadResult.Page(
                        data = deals,
                        prevKey = if (key == 0) null else key - PAGE_SIZE,
                        nextKey = if (deals.isEmpty().not() && response.value.hasMore == true) key + PAGE_SIZE else null,
                    )
                }
            }
            Log.d("PagingSource", "load: $returnData")
            return returnData
        } catch (exception: Exception) {
            Log.d("PagingSource", "load: ${exception.message}")
            return LoadResult.Error(exception)
        }
    }
}
