/*
 * Renders the free-games giveaway screen. FreeDealsTab reads giveaway lists and a load state from
 * FreeDealsViewModel and shows one of four things: shimmer placeholders, an error message, an
 * empty message, or a two-page pager of unclaimed and claimed giveaways. The tab row and the pager
 * share one pager state, so tapping a tab scrolls the pager, and the pager's current page decides
 * which tab is highlighted. FreeGameItems draws one giveaway card with a poster, title and status
 * badge, and FreeGameItemsShimmer draws a placeholder card while loading.
 */
package com.pelrora.gdealz.ui.tab.free

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.pelrora.gdealz.R
import com.pelrora.gdealz.models.Giveaway
import com.pelrora.gdealz.ui.composables.CommonTabs
import com.pelrora.gdealz.ui.composables.ErrorScreen
import com.pelrora.gdealz.util.getStatusFromEndDate
import kotlinx.coroutines.launch

/**
 * Collects every view-model flow with collectAsStateWithLifecycle, so collection runs only while
 * the lifecycle is active and each emission triggers recomposition.
 */
@Composable
fun FreeDealsTab(
    navController: NavHostController,
    viewModel: FreeDealsViewModel = hiltViewModel(),
) {
    // The order of labels is the page order: index 0 pairs with the unclaimed branch of the pager
    // and index 1 with the claimed branch.
    val tabs = listOf(
        stringResource(R.string.un_claimed),
        stringResource(R.string.claimed),
    )
    // The full list decides only whether the pager appears at all. When it is empty, one
    // empty-state message replaces both pages.
    val giveaways by viewModel.giveaways.collectAsStateWithLifecycle()
    val unClaimedGiveaways by viewModel.unClaimedGiveaway.collectAsStateWithLifecycle()
    val claimedGiveaways by viewModel.claimedGiveaway.collectAsStateWithLifecycle()
    val giveawayState by viewModel.giveawayState.collectAsStateWithLifecycle()

    // The page count is read from tabs.size, so two labels give pages 0 and 1, which match the two
    // branches of the when below.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val scope = rememberCoroutineScope()

    // Only the start, top and end scaffold insets are applied. Because LayoutDirection.Ltr is
    // passed explicitly, start and end resolve as left and right.
    Scaffold(topBar = FreeDealsTabLambdas.topBarTitle) { paddingValue ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValue.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddingValue.calculateTopPadding(),
                    end = paddingValue.calculateEndPadding(LayoutDirection.Ltr),
                )
        ) {

            // The tab row appears only in the success state. While loading or after an error, no
            // tabs are drawn.
            if (!giveawayState.isLoading && giveawayState.error == null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) { // Tabs
                    // A tab is drawn as selected when the pager's current page equals its index.
                    // For example, after a swipe to page 1, the claimed tab is highlighted.
                    tabs.forEachIndexed { i, tab ->
                        CommonTabs(
                            tab,
                            pagerState.currentPage == i,
                            onClick = {
                                scope.launch {
                                    // scrollToPage suspends, so it runs in the remembered
                                    // composition scope instead of the click callback.
                                    scrollToPage(pagerState, i)
                                }
                            })
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(text = stringResource(R.string.tab_games))

                Spacer(modifier = Modifier.height(10.dp))

                // While loading, five shimmer cards are shown, keyed by their index 0 to 4.
                if (giveawayState.isLoading) {
                    LazyColumn {
                        items(5, key = { it }) {
                            FreeGameItemsShimmer()
                        }
                    }
                } else if (giveawayState.error != null) {
                    ErrorScreen(
                        message = giveawayState.error ?: stringResource(R.string.unknown)
                    ) // Error State
                } else {
                    // Once loaded without error, the pager is shown only if at least one giveaway
                    // exists.
                    if (giveaways.isNotEmpty()) {
                        HorizontalPager(pagerState) { page ->
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                when (page) {
                                    0 -> {
                                        // An empty unclaimed list gets a message item. The items
                                        // call below then adds nothing for a size of 0.
                                        if (unClaimedGiveaways.isEmpty()) {
                                            item {
                                                ErrorScreen(message = stringResource(R.string.no_active_giveaways))
                                            }
                                        }
                                        // Giveaway ids serve as lazy-list keys, so ids must be
                                        // unique within the list, because LazyColumn rejects
                                        // duplicate keys. FreeDealsItemContent returns a lambda
                                        // that is called with the item scope and the index.
                                        items(unClaimedGiveaways.size, key = { unClaimedGiveaways[it].id }) {
                                            FreeDealsItemContent(unClaimedGiveaways, viewModel, navController)(this, it)
                                        }
                                    }

                                    1 -> {
                                        if (claimedGiveaways.isEmpty()) {
                                            // The claimed page uses its own empty-state item from
                                            // FreeDealsTabLambdas instead of the
                                            // no-active-giveaways message.
                                            item(content = FreeDealsTabLambdas.nothingClaimedYet)
                                        }
                                        items(claimedGiveaways.size, key = { claimedGiveaways[it].id }) {
                                            ClaimedFreeDealsItemContent(claimedGiveaways, viewModel, navController)(this, it)
                                        }
                                    }
                                }
                                // A trailing spacer follows the items on either page, leaving 10dp
                                // below the last card.
                                item {
                                    Spacer(modifier = Modifier.height(10.dp))
                                }
                            }

                        }
                    } else {
                        ErrorScreen(message = stringResource(R.string.no_active_giveaways)) // Empty State
                    }
                }
            }


        }
    }

}

/**
 * Clicks on the whole card are forwarded to onClick. The status badge depends only on the
 * giveaway's end date.
 */
@Composable
fun FreeGameItems(
    item: Giveaway,
    onClick: () -> Unit
) {
    // The status is computed once and kept across recompositions, because remember has no key. A
    // null value means no badge is drawn, true means active and false means expired.
    val status = remember {
        getStatusFromEndDate(item.endDate)
    }
    Card(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth()
    ) {
        Box {
            Column(modifier = Modifier.fillMaxWidth()) {

                // The poster fills the card width at a fixed height of 150dp, and FillBounds
                // stretches it without keeping its aspect ratio. A spinner shows while it loads,
                // and the unknown-text string shows if loading fails.
                SubcomposeAsyncImage(
                    model = item.image,
                    contentDescription = "giveaway poster",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    loading = {
                        CircularProgressIndicator()
                    },
                    error = {
                        Text(text = stringResource(R.string.unknown))
                    },
                    contentScale = ContentScale.FillBounds
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Long titles are cut to two centered lines and end with an ellipsis.
                    Text(
                        text = item.title,
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

            }

            // The badge is declared after the Column in the same Box, so it draws on top of the
            // poster, aligned to the top-end corner. Active badges use primaryContainer colors,
            // and expired ones use errorContainer with error-colored text.
            status?.let { isActive ->
                Box(
                    modifier = Modifier
                        .background(
                            if (isActive) MaterialTheme.colorScheme.primaryContainer
                            else MaterialTheme.colorScheme.errorContainer,
                            RoundedCornerShape(10.dp)
                        )
                        .padding(horizontal = 15.dp, vertical = 10.dp)
                        .align(Alignment.TopEnd),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(if (isActive) R.string.active else R.string.expired),
                        color = if (isActive)
                            MaterialTheme.colorScheme.onPrimaryContainer
                        else MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
}


/**
 * Draws a full-width placeholder card with 4dp elevation and vertical padding. Its inner content
 * comes from FreeDealsTabLambdas.cardShimmer, and FreeDealsTab repeats it five times while
 * giveaways load.
 */
@Composable
fun FreeGameItemsShimmer() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        content = FreeDealsTabLambdas.cardShimmer
    )
}
