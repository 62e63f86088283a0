/*
 * Renders the deals tab: a top bar, a header row with a filter button, and a paged list of deals.
 * The tab reads four things from DealsTabViewModel: the current filter, the chosen country, the
 * favourite store ids and a paging stream of deals. Three remembered flags control the UI. They
 * decide whether the country dialog and the filter bottom sheet are composed. Filter and country
 * choices go back to the view model through its update and clear methods. Tapping a row navigates
 * to a details route only when that row carries a deal.
 */
package com.pelrora.gdealz.ui.tab.deals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.pelrora.gdealz.R
import com.pelrora.gdealz.models.IsThereAnyDealFilters
import com.pelrora.gdealz.navigation.Routes
import com.pelrora.gdealz.ui.composables.ChooseCountryDialog
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.composables.ErrorScreen
import com.pelrora.gdealz.ui.tab.deals.composables.FilterBottomSheet
import com.pelrora.gdealz.ui.tab.deals.composables.IsThereAnyDealDealsItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DealsTab(navController: NavHostController, viewModel: DealsTabViewModel = hiltViewModel()) {
    val filterState = viewModel.isThereAnyDealFilter().collectAsStateWithLifecycle()
    val country = viewModel.country.collectAsStateWithLifecycle()
    val favStoreIds = viewModel.favStoreIds.collectAsStateWithLifecycle()
    val items = viewModel.isThereAnyDeals().collectAsLazyPagingItems()
    // Set to true by the filter button, but nothing in this function reads it.
    var isFilterRequested by remember {
        mutableStateOf(false)
    }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    var isBottomSheetOpen by remember {
        mutableStateOf(false)
    }
    var isChooseCountryDialogOpen by remember {
        mutableStateOf(false)
    }
    // Built once and compared by inequality with the current filter, so the clear-all button
    // appears only when the applied filter differs from a freshly constructed
    // IsThereAnyDealFilters.
    val defaultFilters = remember {
        IsThereAnyDealFilters()
    }
    // Ask for a country when none has been chosen yet
    LaunchedEffect(country.value) {
        // The effect is keyed on the country value. If that value changes during the wait, the
        // effect is cancelled and relaunched, so the dialog opens only if the country is still
        // null half a second after the last change.
        delay(500)
        if (country.value == null) {
            isChooseCountryDialogOpen = true
        }
    }
    Scaffold(

        topBar = {
            CommonTopBar(
                title = stringResource(R.string.app_name),

                actions = {

                    if (filterState.value != defaultFilters) {
                        // Clearing goes through the view model. Once the filter state emits a
                        // value equal to defaultFilters, this button leaves the top bar on the
                        // next recomposition.
                        Button(
                            onClick = {
                                viewModel.clearIsThereAnyDealFilter()
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White.copy(alpha = 0.2f),
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            )
                        ) {
                            Text(
                                stringResource(R.string.clear_all),
                            )
                        }
                    }

                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        if (isChooseCountryDialogOpen) {
            Dialog(
                onDismissRequest = {
                    // Stays open until a country is picked
                }
            ) {

                // The selected entry's key is sent to updateCountry, and the local flag is cleared
                // at once. The dialog therefore closes without waiting for the country flow to
                // emit. The dialog content is fixed at 500 dp tall.
                ChooseCountryDialog(
                    modifier = Modifier
                        .height(500.dp),
                    onCountrySelected = {
                        viewModel.updateCountry(it.key)
                        isChooseCountryDialogOpen = false
                    })
            }
        }
        // The sheet exists in composition only while this flag is true. A swipe-down or outside
        // tap reaches onDismissRequest and clears it.
        if (isBottomSheetOpen) {

            // The top padding equals the Scaffold's top inset, which keeps the sheet below the top
            // bar. Zero top window insets stop the sheet from adding status-bar space on top of
            // that.
            ModalBottomSheet(
                onDismissRequest = {
                    isBottomSheetOpen = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = innerPadding.calculateTopPadding()),
                sheetState = sheetState,
                contentWindowInsets = { WindowInsets(top = 0.dp) },
            ) {
                // A null favourite-store value is passed on as null ids rather than an empty list.
                FilterBottomSheet(
                    appliedFilters = filterState.value,
                    favStoreIds = favStoreIds.value?.ids,
                    onApplyFilters = {
                        viewModel.updateIsThereAnyDealFilter(it)
                        scope.launch {
                            // hide() animates the sheet away. The flag is cleared only after that
                            // coroutine completes and only if the sheet is no longer visible.
                            // Removing the ModalBottomSheet from composition therefore does not
                            // cut the animation short. If the hide is interrupted while the sheet
                            // is still showing, the flag stays true.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                isBottomSheetOpen = false
                            }
                        }
                    }
                )
            }
        }
        // Start, top and end Scaffold padding are applied, but bottom padding is not, so the list
        // runs to the bottom edge of the content area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = innerPadding.calculateStartPadding(
                        LocalLayoutDirection.current
                    ),
                    top = innerPadding.calculateTopPadding(),
                    end = innerPadding.calculateEndPadding(
                        LocalLayoutDirection.current
                    )
                )
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.fresh_deals),
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Text(
                        text = stringResource(R.string.hot_deals_subtitle)
                    )
                }
                // Tapping sets both flags. Only isBottomSheetOpen changes what is shown here.
                IconButton(
                    onClick = {
                        isFilterRequested = true
                        isBottomSheetOpen = true
                    }
                ) {

                    Icon(
                        modifier = Modifier
                            .padding(8.dp),
                        painter = painterResource(R.drawable.filter_icon),
                        contentDescription = null,
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Items are emitted in a fixed order: the refresh-state items, then the empty-list
            // item, then the deal rows, then the append-state item.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {

                // The refresh state decides what appears above the rows. Loading shows ten
                // placeholder items, Error shows one error item, and NotLoading adds nothing.
                when (items.loadState.refresh) {
                    is LoadState.Loading -> {
                        items(10) {
                            LoadingPlaceholder()
                        }
                    }

                    is LoadState.Error -> {
                        item {
                            // The cast holds because this item is emitted only inside the Error
                            // branch. The value is remembered from the item's first composition.
                            val error = remember {
                                items.loadState.refresh as LoadState.Error
                            }
                            // An exception with a null message falls back to the generic error
                            // string.
                            ErrorScreen(error.error.message ?: stringResource(R.string.error_occurred))
                        }
                    }


                    is LoadState.NotLoading -> {

                    }
                }
                // This check is independent of the load state. With zero items during a first
                // load, the list shows ten placeholders followed by ComingSoon. During a refresh
                // error it shows the error item followed by ComingSoon.
                if (items.itemCount <= 0) {
                    item {
                        ComingSoon()
                    }
                }
                items(
                    items.itemCount
                ) {
                    // Indexing the paging items is what tells the pager which positions are being
                    // read. It can return null for entries not yet loaded, and those positions
                    // render nothing.
                    val item = items[it]
                    if (
                        item != null
                    ) {
                        IsThereAnyDealDealsItem(
                            item = item,
                            onClick = {
                                if (item.deal != null) {
                                    // The route is built from the item's id and title. Items whose
                                    // deal is null can be tapped but do not navigate.
                                    navController.navigate(
                                        Routes.IsThereAnyDealSteamGameDetails(
                                            item.id,
                                            item.title,
                                        )
                                    )
                                }
                            }
                        )
                    }
                }

                // The append state covers loading of later pages. The list shows a trailing
                // loading indicator while the next page loads and an error item if that load
                // fails.
                when (items.loadState.append) {
                    is LoadState.Loading -> {
                        item { LoadingMoreIndicator() }
                    }

                    is LoadState.Error -> {
                        item {

                            ErrorOccurredComposable()
                        }
                    }

                    is LoadState.NotLoading -> {

                    }
                }

            }
        }
    }
}
