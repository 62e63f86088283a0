/*
 * Shows the details and prices of one game. The data comes from the view model as two
 * lifecycle-aware states, game info and price info, and each state carries isLoading, error and
 * data. Game info decides whether the list is shown at all. Price info only drives the
 * price-history and deal sections inside that list, so prices can load or fail without hiding the
 * game details. PriceHistoryCard and DealCard draw single price entries. getYear, getMonths and
 * getDate split a hyphen-separated release date into the three parts shown in the release tile.
 */
package com.pelrora.gdealz.ui.screens.game_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy
import com.pelrora.gdealz.R
import com.pelrora.gdealz.models.deal.Price
import com.pelrora.gdealz.models.price.Deals
import com.pelrora.gdealz.ui.composables.CommonCard
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.composables.ErrorScreen
import com.pelrora.gdealz.ui.screens.dealslookup.getTotalReviews
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.OverviewRowItems
import com.pelrora.gdealz.util.CurrencyAndCountryUtil
import com.pelrora.gdealz.util.StoreUtil

@Composable
fun GameInfoScreen(
    navController: NavHostController,
    viewModel: GameInfoViewModel = hiltViewModel()
) {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Read again on every recomposition and passed to getMonths, which indexes it by month number
    // minus one. The array is therefore expected to hold month names in calendar order, starting
    // with January.
    val months = context.resources.getStringArray(R.array.months).toList()
    val gameInfoState = viewModel.gameInfo.collectAsStateWithLifecycle()
    val priceState = viewModel.gamePriceInfo.collectAsStateWithLifecycle()
    // remember has no keys here, so isFavDeal runs only when the screen first enters composition.
    // Later recompositions reuse the same object and read its value for the heart icon.
    val isFavState = remember {
        viewModel.isFavDeal()
    }
    Scaffold(topBar = {
        CommonTopBar(
            title = viewModel.getTitle() ?: stringResource(R.string.app_name),
            hasBackButton = true,
            actions = {
                FilledIconButton(
                    onClick = {
                        gameInfoState.value.data?.let {
                            // Toggling happens only once game data is loaded. A tap while loading
                            // or after an error does nothing, because data is null then.
                            viewModel.toggleFavDeal(it)
                        }
                    },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color.White.copy(alpha = 0.2f),
                        contentColor = Color.White
                    )
                ) {
                    Icon(
                        imageVector = if (isFavState.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(R.string.favorite_icon)
                    )
                }
            },
            onBackButtonClick = {
                navController.navigateUp()
            }
        )
    }) { innerPadding ->
        if (gameInfoState.value.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), Alignment.Center) {
                CircularProgressIndicator()
            }
        } else if (gameInfoState.value.error != null) {
            ErrorScreen(gameInfoState.value.error ?: stringResource(R.string.error_occurred))
        } else if (gameInfoState.value.data != null) {
            // innerPadding is used as content padding so that the first item, the banner, starts
            // below the top bar instead of under it.
            LazyColumn(
                contentPadding = innerPadding,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // ContentScale.FillWidth scales the banner to the full width, and its
                        // height follows the image's aspect ratio.
                        SubcomposeAsyncImage(
                            model = gameInfoState.value.data?.assets?.banner600,
                            contentDescription = stringResource(R.string.banner),
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                            loading = { CircularProgressIndicator() },
                            error = { Text(stringResource(R.string.failed)) }
                        )

                        // Aligned to BottomCenter inside the Box, this row sits on top of the
                        // lower edge of the banner instead of below it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            OutlinedCard(
                                shape = RoundedCornerShape(100.dp),
                                colors = CardDefaults.outlinedCardColors(
                                    containerColor = MaterialTheme.colorScheme.primary.copy(
                                        alpha = 0.2f
                                    ),
                                    contentColor = Color.White
                                )
                            ) {
                                // The check is against true, so a null mature flag shows the
                                // all-ages label.
                                Text(
                                    text = if (gameInfoState.value.data?.mature == true) stringResource(R.string.mature_18_plus) else stringResource(
                                        R.string.mature_all
                                    ),
                                    modifier = Modifier.padding(10.dp)
                                )
                            }
                        }
                    }
                }
                item {
                    Card(
                        shape = RoundedCornerShape(0.dp),
                    ) {
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(
                                10.dp,
                                Alignment.CenterHorizontally
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            item {
                                // Only the first review entry is used. When reviews is null or
                                // empty, this slot in the row stays but draws nothing.
                                gameInfoState.value.data?.reviews?.let { reviews ->
                                    if (reviews.isNotEmpty()) {
                                        // A null count or score falls back to 0 before formatting,
                                        // and a null source shows the unknown label.
                                        OverviewRowItems(
                                            title = stringResource(R.string.reviews).uppercase(),
                                            value = (reviews.first()?.count ?: 0).getTotalReviews(),
                                            info = stringResource(
                                                R.string.score_percent_format,
                                                reviews.first()?.score ?: 0
                                            ),
                                            summary = reviews.first()?.source
                                                ?: stringResource(R.string.unknown)
                                        )
                                    }
                                }
                            }
                            item {
                                // Rank goes through the same getTotalReviews formatter as the
                                // review count. A missing rank is formatted as 0, while info and
                                // summary are always the not-available text.
                                OverviewRowItems(
                                    title = stringResource(R.string.rank).uppercase(),
                                    value = (gameInfoState.value.data?.stats?.rank ?: 0).getTotalReviews(),
                                    info = stringResource(R.string.not_available),
                                    summary = stringResource(R.string.not_available)
                                )
                            }
                            item {
                                // Only an explicit true shows the "coming soon" tile. Both null
                                // and false fall through to the date-based tile.
                                if (gameInfoState.value.data?.earlyAccess == true) {
                                    OverviewRowItems(
                                        title = stringResource(R.string.released).uppercase(),
                                        value = stringResource(R.string.coming),
                                        info = stringResource(R.string.soon),
                                        summary = ""
                                    )
                                } else {
                                    // A null releaseDate becomes "", and all three helpers return
                                    // null for "", so every field shows not-available. For
                                    // "2023-07-15" the tile reads "2023", months[6] and "15".
                                    OverviewRowItems(
                                        title = stringResource(R.string.released).uppercase(),
                                        value = getYear(gameInfoState.value.data?.releaseDate ?: "")
                                            ?: stringResource(R.string.not_available),
                                        info = getMonths(gameInfoState.value.data?.releaseDate ?: "", months)
                                            ?: stringResource(R.string.not_available),
                                        summary = getDate(gameInfoState.value.data?.releaseDate ?: "")
                                            ?: stringResource(R.string.not_available),
                                    )
                                }
                            }
                        }


                    }
                }
                item {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Only the first developer is shown. Both cards use weight(1f), so the row
                        // is split evenly between developer and publisher.
                        CommonCard(
                            title = stringResource(R.string.developer),
                            value = gameInfoState.value.data?.developers?.firstOrNull()?.name
                                ?: stringResource(R.string.not_available),
                            modifier = Modifier.weight(1f)
                        )

                        CommonCard(
                            title = stringResource(R.string.publisher),
                            value = gameInfoState.value.data?.publishers?.firstOrNull()?.name
                                ?: stringResource(R.string.not_available),
                            modifier = Modifier.weight(1f)
                        )

                    }
                }
                item {
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
                }

                // This section depends only on priceState. A loading price shows a linear bar
                // here, while the game details above stay visible.
                item {
                    if (priceState.value.isLoading) {
                        LinearProgressIndicator(modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp))
                    } else if (priceState.value.error != null) {
                        // The error object is shown through toString(), so whatever that value
                        // prints is what the user sees.
                        Text(
                            text = priceState.value.error.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            textAlign = TextAlign.Center
                        )
                    } else if (priceState.value.data != null) {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each history window appears only if it is present, in a fixed order:
                            // all-time low, then one year, then three months. A missing window is
                            // skipped without leaving a gap.
                            priceState.value.data?.historyLow?.all?.let { price ->
                                PriceHistoryCard(
                                    title = stringResource(R.string.lowest_in_history),
                                    price = price
                                )
                            }

                            priceState.value.data?.historyLow?.y1?.let { price ->
                                PriceHistoryCard(
                                    title = stringResource(R.string.lowest_in_1_year),
                                    price = price
                                )
                            }
                            priceState.value.data?.historyLow?.m3?.let { price ->
                                PriceHistoryCard(
                                    title = stringResource(R.string.lowest_in_3_months),
                                    price = price
                                )
                            }
                        }

                    }
                }
                item {
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
                }
                item {
                    // The same three priceState checks are repeated here, so the deals section
                    // always shows the same loading or error state as the history section above.
                    if (priceState.value.isLoading) {
                        LinearProgressIndicator(modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp))
                    } else if (priceState.value.error != null) {
                        Text(
                            text = priceState.value.error.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            textAlign = TextAlign.Center
                        )
                    } else if (priceState.value.data != null) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Every deal is composed inside a single lazy item with forEach, so
                            // the whole deal list is built at once rather than item by item. A tap
                            // opens the deal's URL, and a deal with a null URL does nothing.
                            priceState.value.data?.deals?.forEach { deal ->
                                DealCard(deal = deal, onClick = {
                                    deal.url?.let { url ->
                                        uriHandler.openUri(url)
                                    }
                                })
                            }
                        }

                    }
                }

                item {
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
                }
                item {
                    // FlowRow wraps the tag chips onto new lines when they no longer fit across
                    // the width. A null tag list leaves the row empty.
                    FlowRow(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {

                        gameInfoState.value.data?.tags?.forEach { tag ->
                            OutlinedCard {
                                Text(
                                    text = tag,
                                    modifier = Modifier.padding(10.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a title and a formatted price, centred in a full-width card. The caller's modifier is
 * applied to the inner Column, not to the Card.
 */
@Composable
fun PriceHistoryCard(
    modifier: Modifier = Modifier,
    title: String,
    price: Price
) {

    Card {

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium
            )
            // Currency symbol and amount formatting is handled entirely by CurrencyAndCountryUtil.
            Text(CurrencyAndCountryUtil.getCurrencyAndAmount(price))
        }

    }
}

/**
 * Draws one shop offer: the store logo, the discount pill, the regular price struck through next
 * to the current price, the shop name, and an arrow button. The card and the arrow button both
 * call the same onClick. The single backdrop from rememberLayerBackdrop is passed to both
 * drawBackdrop calls.
 */
@Composable
fun DealCard(
    modifier: Modifier = Modifier,
    deal: Deals,
    onClick: () -> Unit = {},
) {
    val backdrop = rememberLayerBackdrop()
    // A missing shop id is passed as 0. The result is treated as nullable, so image and name
    // become null when no store matches.
    val store = remember { StoreUtil.getStore(deal.shop?.id ?: 0) }
    // A cut of 100 means 100 percent off, and the pill then shows the free label instead of a
    // percentage.
    val isFree = deal.cut == 100
    Card(onClick) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            OutlinedCard(
                colors = CardDefaults.outlinedCardColors(
                    containerColor = Color.Black.copy(alpha = .5f)
                )
            ) {
                SubcomposeAsyncImage(
                    model = store?.image,
                    contentDescription = store?.name,
                    modifier = Modifier.size(80.dp).padding(8.dp),
                    contentScale = ContentScale.Fit,
                    loading = { CircularProgressIndicator() },
                    error = { Text(stringResource(R.string.failed)) }
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)

                // A null cut hides the whole pill. Otherwise the cut and the "off" text are placed
                // into the discount format string.
                deal.cut?.let {
                    Text(
                        modifier = Modifier
                            .clip(RoundedCornerShape(100.dp))
                            .drawBackdrop(
                                backdrop = backdrop,
                                shape = { RoundedCornerShape(100.dp) },
                                effects = {
                                    vibrancy()
                                    blur(16f.dp.toPx())
                                    lens(
                                        24f.dp.toPx(),
                                        48f.dp.toPx(),
                                        true
                                    )
                                },
                                onDrawSurface = { drawRect(tint) }
                            )
                            .padding(horizontal = 10.dp, vertical = 8.dp),
                        text = if (isFree) stringResource(R.string.free) else stringResource(
                            R.string.discount_percent_format,
                            it,
                            stringResource(R.string.off)
                        ),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The regular price is struck through and placed before the current price, so
                    // the reduction reads from left to right.
                    Text(
                        text = CurrencyAndCountryUtil.getCurrencyAndAmount(deal.regular),
                        style = MaterialTheme.typography.labelMedium.copy(
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                    Text(CurrencyAndCountryUtil.getCurrencyAndAmount(deal.price))
                }
                // A null shop shows the not-available text here, matching the fallback used for
                // the logo.
                Text(deal.shop?.name ?: stringResource(R.string.not_available))
            }
            // Uses the same onClick as the card, so tapping the arrow and tapping anywhere on the
            // card do the same thing.
            FilledIconButton(
                onClick = onClick,
                modifier = Modifier
                    .drawBackdrop(
                        backdrop = backdrop,
                        shape = { RoundedCornerShape(100.dp) },
                        effects = {
                            vibrancy()
                            blur(16f.dp.toPx())
                            lens(
                                24f.dp.toPx(),
                                48f.dp.toPx(),
                                false
                            )
                        },
                    ),
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = Color.Transparent
                )
            ) {
                Icon(
                    painter = painterResource(R.drawable.arrow_right_up_sharp),
                    contentDescription = stringResource(R.string.shop),
                )
            }
        }
    }
}

/**
 * Input with no "-" comes back whole; "2023-07-15" gives "2023", and an empty date gives null.
 */
fun getYear(dateString: String): String? {
    // takeIf also rejects an empty first part, so "-05-01" gives null rather than "".
    return dateString.split("-").getOrNull(0)?.takeIf { it.isNotEmpty() }
}

/**
 * Takes the second hyphen-separated part and looks it up in months. "2023-07-15" and "2023-7" both
 * give months[6]. "2023-13-01", "2023-ab-01" and input with no hyphen all give null.
 */
fun getMonths(dateString: String, months: List<String>): String? {
    return dateString.split("-").getOrNull(1)?.let {
        // Only 1..12 is checked before indexing. This catch turns a months list with fewer than
        // twelve entries into null instead of a crash.
        try {
            val monthNumber = it.toIntOrNull()
            if (monthNumber != null && monthNumber in 1..12) {
                months[monthNumber - 1]
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Returns the third hyphen-separated part unchecked. "2023-07-15" gives "15", "2023-07-15T10:00"
 * gives "15T10:00", and "2023-07" gives null.
 */
fun getDate(dateString: String): String? {
    return dateString.split("-").getOrNull(2)
}
