/*
 * Shows the favourites screen: a top bar, a row of two tab buttons and a horizontal pager. One
 * page lists favourite games and the other lists every store. Favourite deals and favourite store
 * ids come from FavViewModel as lifecycle-aware state, and both lists are rebuilt from them on
 * each change. Each page's item keys, content types and row bodies come from lookup and content
 * objects that the LazyColumn calls with an item index. FavItem and StoreItems draw the single
 * rows.
 */
package com.pelrora.gdealz.ui.tab.fav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.pelrora.gdealz.R
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.ui.composables.CommonTabs
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.composables.ErrorScreen
import com.pelrora.gdealz.ui.composables.GameItem
import com.pelrora.gdealz.util.Store
import com.pelrora.gdealz.util.StoreUtil
import kotlinx.coroutines.launch

/**
 * viewModel defaults to hiltViewModel(), the instance held by the current ViewModelStoreOwner, so
 * it outlives recomposition and configuration changes.
 */
@Composable
fun FavTab(
    navController: NavHostController,
    viewModel: FavViewModel = hiltViewModel(),
) {
    // The titles are read with stringResource on each composition. Their count sets the pager's
    // page count, and their order fixes the page indexes used below.
    val tabs = listOf(
        stringResource(R.string.tab_games),
        stringResource(R.string.filter_store),
    )
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and keeps
    // the last value it received.
    val favDeals by viewModel.favDeals.collectAsStateWithLifecycle()
    // Nullable; null is passed on as null ids to the store rows.
    val favStoreIds by viewModel.favStoreIds.collectAsStateWithLifecycle()
    // pageCount is a lambda, so the pager reads the current tabs size whenever it needs it.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    // This scope is tied to FavTab's place in composition, and its jobs are cancelled when FavTab
    // leaves. The click handlers use it to run the suspending page scroll.
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            CommonTopBar(
                title = stringResource(R.string.favorites),
                actions = {
                    // Only the games page has something to delete all of.
                    if (pagerState.currentPage == 0 && favDeals.isNotEmpty()) {
                        // Deletes every favourite at once, with no confirmation step here. Once
                        // favDeals is empty, the condition above hides the button again.
                        Button(
                            onClick = viewModel::deleteAllFavDeals,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White.copy(alpha = 0.2f),
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            ),
                            content = FavTabLambdas.deleteAllButtonContent
                        )
                    }
                }
            )
        }
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValue.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddingValue.calculateTopPadding(),
                    end = paddingValue.calculateEndPadding(LayoutDirection.Ltr),
                )
        ) {
            // A tab is shown selected when its index equals the pager's current page, so swiping
            // also moves the highlight.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Scrolling the pager suspends, so each click launches it in the remembered scope
                // instead of running it inside the click callback.
                tabs.forEachIndexed { i, tab ->
                    CommonTabs(
                        tab,
                        pagerState.currentPage == i,
                        onClick = { scope.launch { scrollToFavPage(pagerState, i) } }
                    )
                }
            }
            // Each page composes its own LazyColumn for the given page index.
            HorizontalPager(pagerState) { page ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Page indexes follow the order of tabs: 0 is games, 1 is stores.
                    when (page) {
                        0 -> {
                            // Spacer items bracket each list, and their sizes are set in
                            // FavTabLambdas.
                            item(content = FavTabLambdas.gamesTopSpacer)
                            // For an empty list, the items call below adds zero rows. Only the two
                            // spacers and this message remain.
                            if (favDeals.isEmpty()) {
                                item { ErrorScreen(stringResource(R.string.nothing_here)) }
                            }
                            // Keys are the FavDeals ids, so a row's state stays with its deal when
                            // a deletion shifts the list. The !! in the key call expects the
                            // lookup to return a key for every index below favDeals.size.
                            val gameKey = FavGameKeyLookup({ (it as FavDeals).id }, favDeals)
                            // Row bodies get the delete callback and navController. The returned
                            // object is invoked with the item scope and the row index.
                            val gameContent =
                                FavGameItemContent(favDeals, viewModel::deleteFavDeal, navController)
                            // The count comes from favDeals.size, so the key, content-type and
                            // body lookups must all be built from this same list.
                            items(
                                favDeals.size,
                                key = { gameKey(it)!! },
                                contentType = FavGameContentTypeLookup({ null }, favDeals)
                            ) { gameContent(this, it) }
                            item(content = FavTabLambdas.gamesBottomSpacer)
                        }

                        1 -> {
                            item(content = FavTabLambdas.storesTopSpacer)
                            // Keys are store ids, so ids must be unique within StoreUtil.stores,
                            // because LazyColumn rejects duplicate keys.
                            val storeKey = FavStoreKeyLookup({ (it as Store).id }, StoreUtil.stores)
                            // Every store is listed. favStoreIds?.ids tells the content which
                            // stores are favourites, and a null value is passed on as is.
                            val storeContent = FavStoreItemContent(
                                StoreUtil.stores,
                                favStoreIds?.ids,
                                viewModel::toggleFavStore
                            )
                            items(
                                StoreUtil.stores.size,
                                key = { storeKey(it)!! },
                                contentType = FavStoreContentTypeLookup({ null }, StoreUtil.stores)
                            ) { storeContent(this, it) }
                            item(content = FavTabLambdas.storesBottomSpacer)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A favourite-deal row: GameItem shows the deal's thumbnail and title, with a delete icon button
 * as trailing content. The icon button handles its own clicks with onDelete, separately from the
 * row's onClick.
 */
@Composable
fun FavItem(deal: FavDeals, onDelete: () -> Unit, onClick: () -> Unit) {
    // The loading and error image slots are shared lambda instances from FavTabLambdas.
    GameItem(
        image = deal.thumb,
        title = deal.title,
        loading = FavTabLambdas.imageLoading,
        error = FavTabLambdas.imageError,
        onClick = onClick
    ) {
        IconButton(onClick = onDelete, content = FavTabLambdas.deleteIcon)
    }
}

/**
 * One store with its favourite state; the whole row toggles it.
 */
@Composable
fun StoreItems(store: Store, added: Boolean = false, onClick: (Store) -> Unit = {}) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // toggleable reports the new checked value, but it is dropped and onClick receives the
        // store. The caller therefore decides what toggling means, while added only sets what is
        // shown.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(value = added, role = Role.Checkbox) { onClick(store) }
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A null description marks the logo as decorative; the store name beside it carries
            // the meaning.
            AsyncImage(
                model = store.image,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            // weight(1f) takes the space between the 40dp logo and the checkbox, which pushes the
            // checkbox to the row's end.
            Text(text = store.name, modifier = Modifier.weight(1f))
            // onCheckedChange is null, so the row's toggleable is the only click target.
            Checkbox(checked = added, onCheckedChange = null)
        }
    }
}
