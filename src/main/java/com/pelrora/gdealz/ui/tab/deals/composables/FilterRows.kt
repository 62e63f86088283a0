/*
 * Rows of the filter sheet that edit a shared MutableState of IsThereAnyDealFilters. Store rows
 * add or remove ids in the stores collection, and sorting rows set the single sort option. Every
 * write replaces the whole value through copy, so anything reading the state recomposes. Nothing
 * here persists the filters; that is left to whoever owns the state.
 */
package com.pelrora.gdealz.ui.tab.deals.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.pelrora.gdealz.R
import com.pelrora.gdealz.models.IsThereAnyDealFilters
import com.pelrora.gdealz.util.IsThereAnyDealSortingOptions
import com.pelrora.gdealz.util.Store

/**
 * A store of the sheet; the whole row toggles the store's id in the filters.
 */
@Composable
fun StoreRow(store: Store, mutableState: MutableState<IsThereAnyDealFilters>) {
    val filters = mutableState.value
    // Membership in filters.stores drives both the checkbox and the toggle's current value.
    val selected = store.id in filters.stores
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = selected, role = Role.Checkbox) {
                // it is the new checked value: true adds the id, false removes it. plus and minus
                // build a new collection, so the old filters object is left untouched.
                mutableState.value = filters.copy(
                    stores = if (it) filters.stores + store.id else filters.stores - store.id
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onCheckedChange is null, so the checkbox only displays the state. The row's toggleable
        // handles the click once, and the whole row is the touch target.
        Checkbox(checked = selected, onCheckedChange = null)
        Text(store.name)
    }
}

/**
 * A favourite store, marked with a star.
 */
@Composable
fun FavoriteStoreRow(store: Store, mutableState: MutableState<IsThereAnyDealFilters>) {
    // The star is placed before StoreRow. StoreRow's fillMaxWidth then takes only the width left
    // after the icon.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Star, contentDescription = stringResource(R.string.favorite_icon))
        StoreRow(store, mutableState)
    }
}

@Composable
fun SortingOptionRow(
    sortingOption: IsThereAnyDealSortingOptions,
    mutableState: MutableState<IsThereAnyDealFilters>
) {
    // A row reads as selected only when sort equals its option, so several of these rows act as
    // one radio group.
    val selected = mutableState.value.sort == sortingOption
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton) {
                // Reads the state at click time and changes only sort, leaving the chosen stores
                // as they are.
                mutableState.value = mutableState.value.copy(sort = sortingOption)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the click is handled only by the row's selectable.
        RadioButton(selected = selected, onClick = null)
        // label is a string resource id held by the sorting option.
        Text(stringResource(sortingOption.label))
    }
}
