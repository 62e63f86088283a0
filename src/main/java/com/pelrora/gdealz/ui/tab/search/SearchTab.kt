/*
 * Draws the search tab: a text field and button above a lazy list that shows SearchViewModel's
 * state. The typed title lives in rememberSaveable state, so it survives configuration changes,
 * and it reaches the view model only when the button is pressed. The list then shows shimmer rows
 * while loading, an error or no-results message, and result rows that navigate to a details route
 * chosen from the game's fields.
 */
package com.pelrora.gdealz.ui.tab.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.pelrora.gdealz.R
import com.pelrora.gdealz.navigation.Routes
import com.pelrora.gdealz.ui.composables.ErrorScreen
import com.pelrora.gdealz.ui.composables.GameItem

@Composable
fun SearchTab(navController: NavHostController, viewModel: SearchViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the screen is below the started state and
    // picks up the latest value when it returns.
    val searchState by viewModel.searchState.collectAsStateWithLifecycle()
    var title by rememberSaveable { mutableStateOf("") }

    Scaffold(topBar = SearchTabLambdas.topBar) { paddingValue ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValue.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddingValue.calculateTopPadding(),
                    end = paddingValue.calculateEndPadding(LayoutDirection.Ltr),
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // weight(1f) lets the field take all the row width left after the button and the
                // 10dp gap.
                OutlinedTextField(
                    value = title,
                    onValueChange = { title = it },
                    modifier = Modifier.weight(1f),
                    placeholder = SearchTabLambdas.searchPlaceholder,
                    leadingIcon = SearchTabLambdas.searchIcon,
                    singleLine = true
                )
                // A search runs only when this button is pressed; typing alone never sends a
                // query.
                Button(
                    onClick = { viewModel.search(title) },
                    content = SearchTabLambdas.searchButtonContent
                )
            }
            // Read once per recomposition, so both result lists below come from the same state
            // value.
            val results = searchState.data
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                item(content = SearchTabLambdas.topSpacer)
                // Ten placeholder rows stand in for results. SearchViewModel sets the loading
                // state without data, so no result rows are drawn next to them.
                if (searchState.isLoading) {
                    items(10, itemContent = SearchTabLambdas.loadingPlaceholderItem)
                }
                searchState.error?.let { item { ErrorScreen(it) } }
                // Shown when a result exists but both services returned no matches. The repository
                // builds such a result whenever at least one service succeeded, even with an empty
                // list.
                if (results != null && results.isThereAnyDeal.isEmpty() && results.cheapShark.isEmpty()) {
                    item { ErrorScreen(stringResource(R.string.no_deals_found)) }
                }
                // IsThereAnyDeal matches come first, then CheapShark's.
                items(results?.isThereAnyDeal.orEmpty()) { game ->
                    GameItem(
                        image = game.assets?.banner145,
                        title = game.title,
                        loading = SearchTabLambdas.itadImageLoading,
                        error = SearchTabLambdas.itadImageError,
                        onClick = {
                            navController.navigate(Routes.IsThereAnyDealSteamGameDetails(game.id, game.title))
                        }
                    )
                }
                items(results?.cheapShark.orEmpty()) { game ->
                    GameItem(
                        image = game.thumb,
                        title = game.external,
                        loading = SearchTabLambdas.cheapSharkImageLoading,
                        error = SearchTabLambdas.cheapSharkImageError,
                        onClick = {
                            // A game without a cheapest deal has nothing to open.
                            val dealId = game.cheapestDealID ?: return@GameItem
                            navController.navigate(
                                if (game.steamAppID != null) {
                                    // A game with a Steam app id opens the Steam details screen,
                                    // which also gets the deal id. Any other game opens the deal
                                    // lookup by deal id alone.
                                    Routes.SteamGameDetails(game.steamAppID, dealId, game.external)
                                } else {
                                    Routes.DealsLookup(dealId, game.external)
                                }
                            )
                        }
                    )
                }
                // Matches the top spacer, so the last row is not flush with the list's bottom
                // edge.
                item(content = SearchTabLambdas.bottomSpacer)
            }
        }
    }
}
