/*
 * Calls the two deals PagingSources directly, with no UI, against the APIs that NetworkModule
 * builds. refresh makes a Refresh load for a given key with a load size of 20 and placeholders
 * off. The tests check the keys each source returns at the start and past the end, that
 * IsThereAnyDeal's source drops DLC, that a 401 becomes an error with a fixed message, and that a
 * network failure gives LoadResult.Error rather than an invalid source.
 */
package com.pelrora.gdealz.ui.tab.deals

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.di.NetworkModule
import com.pelrora.gdealz.models.Filter
import com.pelrora.gdealz.models.IsThereAnyDealFilters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.IOException

@RunWith(AppTestRunner::class)
class PagingSourcesTest {
    private val client = NetworkModule.provideOkHttpClient()

    /**
     * The key is an offset for IsThereAnyDeal and a page number for CheapShark, as the two tests'
     * keys of 20 and 1 show.
     */
    private fun refresh(key: Int?) = LoadParams.Refresh(key, 20, false)

    @Test
    fun isThereAnyDealDropsDlcStopsWithoutMoreAndStepsOffsetsBy20() = runBlocking {
        val source = IsThereAnyDealPagingSource(
            NetworkModule.provideIsThereAnyDealApi(client), IsThereAnyDealFilters(), "US"
        )

        // The stand-in has 17 games on sale for all ages, 3 of them DLC, so one page holds all.
        val first = source.load(refresh(null)) as LoadResult.Page
        assertEquals(14, first.data.size)
        assertEquals(setOf("game"), first.data.map { it.type }.toSet())
        assertNull(first.prevKey)
        // 17 games minus 3 DLC leaves 14, and nothing follows, so nextKey is null.
        assertNull(first.nextKey)

        // Offset 20 is past the end: the page is empty, prevKey 0 points back to the first page
        // and there is no next.
        val past = source.load(refresh(20)) as LoadResult.Page
        assertEquals(0, past.data.size)
        assertEquals(0, past.prevKey)
        assertNull(past.nextKey)
    }

    @Test
    fun isThereAnyDealReportsA4xxAsNoGameFound() = runBlocking {
        // Without an API key the service answers 401.
        val key = System.getProperty("gdealz.itad.key")
        // The API is built while the key is empty; finally puts the old value back so later tests
        // build with it.
        System.setProperty("gdealz.itad.key", "")
        val api = try {
            NetworkModule.provideIsThereAnyDealApi(client)
        } finally {
            System.setProperty("gdealz.itad.key", key)
        }

        val result = IsThereAnyDealPagingSource(api, IsThereAnyDealFilters()).load(refresh(null))

        assertEquals("401:No game found", (result as LoadResult.Error).throwable.message)
    }

    @Test
    fun cheapSharkAsksForPagesOf20ByNumberAndEndsAnOfflineLoadAsAnError() = runBlocking {
        val api = NetworkModule.provideCheapSharkApi(client)

        // The stand-in's CheapShark deals fit in one page of 20, so page 1 is empty.
        val second = DealsPagingSource(api, Filter()).load(refresh(1)) as LoadResult.Page
        assertEquals(0, second.data.size)
        assertEquals(0, second.prevKey)
        assertNull(second.nextKey)

        // With no network the load is an error, not an invalid source that Paging reloads forever.
        val offline = client.newBuilder().addInterceptor { throw IOException("offline") }.build()
        val result = DealsPagingSource(NetworkModule.provideCheapSharkApi(offline), Filter())
            .load(refresh(null))
        assertTrue(result is LoadResult.Error)
    }
}
