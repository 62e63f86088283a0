/*
 * Keeps a fixed table of shops keyed by IsThereAnyDeal id, each with a logo URL built on the
 * CheapShark base URL, and looks shops up by a single id or a list of ids.
 */
package com.pelrora.gdealz.util

import com.pelrora.gdealz.network.ApiConst
import okhttp3.HttpUrl.Companion.toHttpUrl

object StoreUtil {

    // The logos are CheapShark's store logos, numbered by CheapShark's storeID minus one.
    private fun logo(index: Int) =
        ApiConst.cheapSharkUrl.toHttpUrl().resolve("/img/stores/logos/$index.png").toString()

    val stores = listOf(
        Store(61, "Steam", logo(0)),
        Store(35, "GOG", logo(6)),
        Store(16, "Epic Game Store", logo(24)),
        Store(37, "Humble Store", logo(10)),
        Store(6, "Fanatical", logo(14)),
        Store(36, "GreenManGaming", logo(2)),
        Store(24, "GamersGate", logo(1)),
        Store(42, "IndieGala Store", logo(29)),
        Store(65, "WinGameStore", logo(20)),
        Store(20, "GameBillet", logo(22)),
        Store(62, "Ubisoft Store", logo(12)),
        Store(52, "EA Store", logo(7))
    )

    /**
     * Keeps the order of stores; unknown ids are skipped.
     */
    fun filterFavStores(ids: List<Int>): List<Store> = stores.filter { it.id in ids }

    /**
     * Returns the first matching store, or null for an id not in the table.
     */
    fun getStore(id: Int): Store? = stores.find { it.id == id }
}
