/*
 * Pairs each IsThereAnyDeal sort value with the string resource that labels it; NEWEST and
 * DISCOUNT sort descending.
 */
package com.pelrora.gdealz.util

import androidx.annotation.StringRes
import com.pelrora.gdealz.R

/**
 * key is IsThereAnyDeal's sort value (a leading "-" sorts descending). The first entry is the
 * default.
 */
enum class IsThereAnyDealSortingOptions(val key: String, @StringRes val label: Int) {
    NEWEST("-time", R.string.fresh_deals),
    DISCOUNT("-cut", R.string.filter_discount),
    PRICE("price", R.string.filter_price),
    RANK("rank", R.string.rank)
}
