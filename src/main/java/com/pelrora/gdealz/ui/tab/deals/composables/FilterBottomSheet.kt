/*
 * A bottom sheet lets the user edit a working copy of the deal filters across four categories
 * (store, price, sorting, discount) and pass the result back through onApplyFilters. The left
 * column of category buttons sets selectedOption, and the right column draws the editor for that
 * category. Every editor writes into the single filtersState, either directly through copy or by
 * handing filtersState to the store and sorting row composables. Nothing reaches the caller until
 * the apply button is pressed.
 */
package com.pelrora.gdealz.ui.tab.deals.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelrora.gdealz.R
import com.pelrora.gdealz.models.IsThereAnyDealFilters
import com.pelrora.gdealz.ui.theme.GDealzTheme
import com.pelrora.gdealz.util.IsThereAnyDealSortingOptions
import com.pelrora.gdealz.util.StoreUtil

/**
 * The keys double as category ids: they must match the initial value of selectedOption and the
 * string branches of the when in the right pane, and mapOf keeps insertion order, so this order is
 * the order of the category buttons.
 */
val filterOptionsMap = mapOf(
    "Store" to R.string.filter_store,
    "Price" to R.string.filter_price,
    "Sorting" to R.string.filter_sorting,
    "Discount" to R.string.filter_discount,
)

@Composable
fun FilterBottomSheet(
    modifier: Modifier = Modifier,
    appliedFilters: IsThereAnyDealFilters = IsThereAnyDealFilters(),
    favStoreIds: List<Int>? = null,
    onApplyFilters: (IsThereAnyDealFilters) -> Unit,
) {
    // A fresh default instance kept across recompositions and used only as the baseline for the
    // apply button's visibility; the comparison uses the equals of IsThereAnyDealFilters.
    val defFilters = remember {
        IsThereAnyDealFilters()
    }
    // Seeded from appliedFilters on first composition only: remember has no key, so a new
    // appliedFilters passed while the sheet stays composed does not reset the edits.
    val filtersState = remember { mutableStateOf(appliedFilters) }
    // Must equal one of the filterOptionsMap keys, otherwise no button is outlined and no when
    // branch matches, leaving the right pane empty.
    val selectedOption = remember { mutableStateOf("Store") }


    // Keyed on favStoreIds so a different list recomputes the favourites; a null list is treated
    // as empty, which leaves favStores empty and hides the favourites section.
    val favStores = remember(favStoreIds) { mutableStateOf(StoreUtil.filterFavStores(favStoreIds?: emptyList())) }

    // Recomputed on every recomposition, this holds all stores minus the favourites, so no store
    // appears in both lists; this matters because both lists share one LazyColumn keyed by store
    // id, and Compose rejects duplicate keys.
    val remainingStores = StoreUtil.stores.filterNot { it in favStores.value }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(37.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.filters),
                style = MaterialTheme.typography.titleLarge
            )
            // The apply button only shows once the filters differ from the defaults
            AnimatedVisibility(visible = defFilters != filtersState.value) {
                // Passes the current edited value as it stands; the sheet neither closes nor
                // resets its own state here, so that is left to the callback.
                Button(onClick = {
                    onApplyFilters(filtersState.value)
                }, content = FilterBottomSheetLambdas.applyFiltersButtonText)
            }
        }
        HorizontalDivider()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The category whose key equals selectedOption is drawn as an outlined button and
                // the rest as text buttons; a click only changes selectedOption, which recomposes
                // both columns.
                filterOptionsMap.forEach { (filterOption, labelRefId) ->
                    val label = stringResource(labelRefId)
                    when(filterOption == selectedOption.value) {
                        true -> {
                            OutlinedButton(
                                onClick = {selectedOption.value = filterOption },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(10.dp)
                            ) {
                                Text(label)
                            }
                        }
                        false -> {
                            TextButton(
                                onClick = {selectedOption.value = filterOption },
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text(label)
                            }
                        }
                    }
                }
            }

            VerticalDivider()

            // With weights 1 and 1.5 the editor pane takes 1.5 / 2.5 = 60% of the row width left
            // after the divider, and the category column takes 40%.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .weight(1.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Matches the same string keys as filterOptionsMap; any other value renders
                // nothing here.
                when (selectedOption.value) {
                    "Store" -> {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {

                            Text(
                                stringResource(R.string.select_stores)
                            )

                            // The list content is padded by the default scaffold window insets.
                            val contentPadding = ScaffoldDefaults.contentWindowInsets.asPaddingValues()
                            LazyColumn(
                                contentPadding = contentPadding,
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Favourites come first, and the divider after them is added only
                                // when at least one favourite exists.
                                if (favStores.value.isNotEmpty()) {
                                    items(favStores.value, key = { it.id }) { store ->
                                        FavoriteStoreRow(
                                            store = store,
                                            mutableState = filtersState
                                        )
                                    }
                                    item {
                                        HorizontalDivider()
                                    }
                                }
                                items(remainingStores, key = { it.id }) { store ->
                                    StoreRow(
                                        store = store,
                                        mutableState = filtersState
                                    )
                                }
                            }
                        }
                    }
                    "Price" -> {
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {

                            item {
                                Text(stringResource(R.string.choose_price_range))
                            }

                            item {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // "Any" counts as selected only when both bounds are null, and
                                    // clicking it clears both bounds.
                                    RadioButton(
                                        selected = filtersState.value.lowerPrice == null && filtersState.value.upperPrice == null,
                                        onClick = {
                                            filtersState.value = filtersState.value.copy(
                                                lowerPrice = null,
                                                upperPrice = null
                                            )
                                        },
                                    )
                                    Text(stringResource(R.string.any))
                                }
                            }

                            item {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // "Range" is selected whenever lowerPrice is set; clicking it
                                    // sets lowerPrice to 0 only when it is null, so a range that
                                    // already exists is kept.
                                    RadioButton(
                                        selected = filtersState.value.lowerPrice != null,
                                        onClick = {
                                            if (filtersState.value.lowerPrice == null)
                                                filtersState.value = filtersState.value.copy(
                                                    lowerPrice = 0
                                                )
                                        },
                                    )
                                    Text(stringResource(R.string.range))
                                }
                            }

                            item {
                                // The price field appears only in range mode, and it edits
                                // upperPrice alone, so lowerPrice stays at the 0 set by the range
                                // button.
                                if (filtersState.value.lowerPrice != null) {

                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.spacedBy(10.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {

                                        // Input that does not parse as an Int (for example "12a"
                                        // or an empty field) fails toIntOrNull and leaves the
                                        // state unchanged, so the field goes on showing the last
                                        // valid upperPrice; typing "150" stores 150.
                                        TextField(
                                            value = filtersState.value.upperPrice?.toString() ?: "",
                                            onValueChange = {
                                                it.toIntOrNull()?.let { price ->
                                                    filtersState.value = filtersState.value.copy(
                                                        upperPrice = price
                                                    )
                                                }
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                            placeholder = {
                                                Text(stringResource(R.string.filter_price))
                                            },
                                            keyboardOptions = KeyboardOptions(
                                                keyboardType = KeyboardType.Number
                                            ),
                                            singleLine = true,
                                            colors = TextFieldDefaults.colors(
                                                focusedIndicatorColor = Color.Transparent,
                                                unfocusedIndicatorColor = Color.Transparent
                                            ),
                                            shape = RoundedCornerShape(100.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    "Sorting" -> {
                        LazyColumn {
                            // One row per enum entry in declaration order, and each row gets the
                            // shared state so it can write its own selection.
                            items(IsThereAnyDealSortingOptions.entries) {
                                SortingOptionRow(sortingOption = it, mutableState = filtersState)
                            }
                        }
                    }
                    "Discount"-> {
                        // A plain scrolling Column is used here in place of a lazy list, because
                        // this editor has only a few fixed children.
                        Column(
                            modifier = Modifier.verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {

                            Text(
                                text = stringResource(R.string.filter_discount)
                            )

                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A null discount means no discount filter, and this button
                                // restores that.
                                RadioButton(
                                    selected = filtersState.value.discount == null,
                                    onClick = {
                                        filtersState.value = filtersState.value.copy(discount = null)
                                    })
                                Text(stringResource(R.string.any))
                            }

                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Switching to range starts at 20 only when the discount is null,
                                // so an existing value survives a repeated click.
                                RadioButton(
                                    selected = filtersState.value.discount != null,
                                    onClick = {
                                        if (filtersState.value.discount == null)
                                            filtersState.value = filtersState.value.copy(discount = 20)
                                    },
                                )
                                Text(stringResource(R.string.range))
                            }

                            // The slider block animates in and out with range mode, since it is
                            // driven by the same non-null test as the range button.
                            AnimatedVisibility(filtersState.value.discount != null) {

                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(10.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Read once so that the label and the slider agree. The slider
                                    // value is discount / 100 (35 gives 0.35), and dragging stores
                                    // (100 * fraction).toInt(), which truncates, so 0.357 gives
                                    // 35. The range stops at 0.99, so the largest value that can
                                    // be set is 99.
                                    val discount = filtersState.value.discount
                                    // When discount is null this falls back to the string "20",
                                    // although a non-null discount is passed as an Int; both go
                                    // into the format arguments of discount_selected.
                                    Text(
                                        text = stringResource(R.string.discount_selected, discount ?: "20")
                                    )
                                    // Slider works on a 0..1 fraction of the discount percentage
                                    Slider(
                                        value = (discount?.toFloat() ?: 20f)/(100f),
                                        onValueChange = {
                                            filtersState.value = filtersState.value.copy(discount = ((100*it).toInt()))
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                        valueRange = 0f..(0.99f)
                                    )
                                }
                            }
                        }
                    }
                }

            }

        }

    }
}


/**
 * A preview with default filters and no favourite ids, so the store tab lists only the
 * non-favourite stores, and the apply button starts hidden because the filters equal a fresh
 * default instance.
 */
@Composable
@Preview
fun FilterBottomSheetPreview(modifier: Modifier = Modifier) {
    GDealzTheme{
        // A new default instance, so it matches the sheet's own baseline and nothing is marked as
        // changed.
        val filters = IsThereAnyDealFilters()
        FilterBottomSheet(
            modifier = modifier,
            appliedFilters = filters,
            onApplyFilters = {}
        )
    }
}
