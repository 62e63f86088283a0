package com.pelrora.gdealz.ui.tab.deals.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrora.gdealz.R

/**
 * Fixed content slots for the filter sheet. Each one reads its string resource during composition,
 * so the text follows the current locale. The receiver types set where each slot fits: RowScope
 * for button content and LazyItemScope for list items.
 */
object ComposableSingletonsFilterBottomSheet {
    private var applyFiltersButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.apply_filters),
        )
    };
    private var dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    };
    private var priceRangeHeader: @Composable LazyItemScope.() -> Unit = {
        Text(text = stringResource(R.string.choose_price_range))
    };
    /**
     * No receiver, so this works as a plain slot such as a text-field label.
     */
    private var maxPriceLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter_max_price),
        )
    };
    internal val `lambda$_1278554730`: @Composable RowScope.() -> Unit get() = applyFiltersButtonText

    internal val `lambda$1443718556`: @Composable LazyItemScope.() -> Unit
        get() = dividerItem

    internal val `lambda$345528132`: @Composable LazyItemScope.() -> Unit
        get() = priceRangeHeader

    internal val `lambda$_1736149345`: @Composable () -> Unit get() = maxPriceLabel
}
