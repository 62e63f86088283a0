/*
 * Shows a card titled with the choose_country string above a scrolling list of countries, one
 * tappable row each. Tapping a row only hands that Country to onCountrySelected, so closing the
 * dialog and storing the choice are left to the caller.
 */
package com.pelrora.gdealz.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrora.gdealz.R
import com.pelrora.gdealz.util.Country

@Composable
fun ChooseCountryDialog(
    modifier: Modifier = Modifier,
    countries: List<Country> = Country.entries,
    onCountrySelected: (Country) -> Unit
) {
    Card(modifier = modifier) {
        Column {
            Text(
                text = stringResource(R.string.choose_country),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(16.dp)
            )
            LazyColumn {
                // Rows are keyed by Country.key, so keys must be unique because LazyColumn throws
                // on a duplicate key; the label shown is Country.value.
                items(countries, key = { it.key }) { country ->
                    Text(
                        text = country.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onCountrySelected(country) }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                }
            }
        }
    }
}
