package com.pelrora.gdealz.ui.tab.deals

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.pelrora.gdealz.models.Deals
import com.pelrora.gdealz.models.Filter
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.network.safeApiCall
import com.pelrora.gdealz.network.api.CheapSharkApi
import java.io.IOException

/**
 * Supplies deal pages keyed by zero-based page number, and every request uses the filter fixed at
 * construction, so a changed filter needs a new source.
 */
class DealsPagingSource(
    private val api: CheapSharkApi,
    private val filter: Filter
) : PagingSource<Int, Deals>() {
    override fun getRefreshKey(state: PagingState<Int, Deals>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Returns the page key nearest the anchor: one past the closest page's previous key,
            // or else one before its next key. For example, if prevKey is 2, the refresh starts at
            // 3; page 0 has no prevKey, so its nextKey of 1 gives 0. It is null when there is no
            // anchor.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Deals> {
        // The first load has no key and starts at page 0.
        val nextPage = params.key ?: 0
        return  try {
                val response = safeApiCall {
                    // The descending flag is sent as 1 and ascending as 0, while the store ids and
                    // price bounds pass straight from the filter.
                    api.getAllDeals(
                        storeIds = filter.store,
                        pageNumber = nextPage,
                        pageSize = PAGE_SIZE,
                        sortBy = filter.sortBy.option,
                        desc = if (filter.orderByDesc) 1 else 0,
                        lowerPrice = filter.lowerPrice,
                        upperPrice = filter.upperPrice
                    )
                }
                // Every failure ends this load as Error, which Paging shows until a retry.
                when (response) {
                    is NetworkResponse.Error.HttpError -> LoadResult.Error(response.error)
                    // These two cases carry no cause, so a new exception with a short message is
                    // built for each.
                    NetworkResponse.Error.NetworkError -> LoadResult.Error(IOException("Network"))
                    NetworkResponse.Error.UnknownError -> LoadResult.Error(Exception("Unknown"))
                    is NetworkResponse.Success -> {
                        // Page 0 has no previous key. A page with fewer than PAGE_SIZE items,
                        // including an empty one, counts as the last page, so no further pages are
                        // appended.
                        LoadResult.Page(
                            data = response.value,
                            prevKey = if (nextPage == 0) null else nextPage -1,
                            nextKey = if (response.value.isEmpty() || response.value.size < PAGE_SIZE) null else nextPage +1
                        )
                    }
                }
            }catch (e: Exception) {
                // Any exception thrown while calling or mapping the response also ends as an Error
                // rather than escaping load.
                LoadResult.Error(e)
            }
    }
}
