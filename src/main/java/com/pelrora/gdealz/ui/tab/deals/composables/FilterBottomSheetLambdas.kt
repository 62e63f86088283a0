/*
 * Gives the filter sheet its fixed text and divider pieces as stored lambdas. They are built once
 * with the object and reused on every recomposition.
 */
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
object FilterBottomSheetLambdas {
    /**
     * Only the button's text. What applying does is decided by the onClick of the button that uses
     * it.
     */
    internal val applyFiltersButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.apply_filters),
        )
    }
    /**
     * A Material3 divider used as its own list item between sections of the sheet.
     */
    internal val dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }
    /**
     * The heading item above the price controls.
     */
    internal val priceRangeHeader: @Composable LazyItemScope.() -> Unit = {
        Text(text = stringResource(R.string.choose_price_range))
    }
    /**
     * No receiver, so this works as a plain slot such as a text-field label.
     */
    internal val maxPriceLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter_max_price),
        )
    }
}
