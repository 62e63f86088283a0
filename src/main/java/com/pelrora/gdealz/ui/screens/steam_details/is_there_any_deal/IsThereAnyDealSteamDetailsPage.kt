/*
 * Shows a game detail screen built from Steam store data plus deal and price data, all read from
 * one view model. Four view-model flows are collected as lifecycle-aware state, and every section
 * below re-reads them on recomposition. The content area picks one of three branches: a centred
 * spinner while loading, a one-time redirect to the general game info route when Steam data fails,
 * or a long scrolling list. That list holds a banner with chips, an overview strip, credits,
 * screenshots with shared-element transitions, price lows, deals, categories and HTML system
 * requirements. Three private helpers split the Steam release-date text into day, month and year
 * for the overview strip.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearWavyProgressIndicator
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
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
import com.pelrora.gdealz.navigation.Routes
import com.pelrora.gdealz.ui.composables.CommonCard
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.screens.dealslookup.getTotalReviews
import com.pelrora.gdealz.ui.screens.game_info.DealCard
import com.pelrora.gdealz.ui.screens.game_info.PriceHistoryCard
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.OverviewRowItems

@OptIn(
    ExperimentalSharedTransitionApi::class,
    ExperimentalMaterial3ExpressiveApi::class,
    ExperimentalLayoutApi::class
)
/**
 * Renders the whole page from view-model state and turns taps into navigation, URL opens or
 * favourite toggles. The caller must pass the shared transition scope and the animated content
 * scope of the current nav destination. The screenshot thumbnails need both to pair with the image
 * preview screen. The view model defaults to a Hilt-provided instance tied to the current
 * back-stack entry.
 */
@Composable
fun IsThereAnyDealSteamDetailsPage(
    navController: NavHostController,
    viewModel: IsThereAnyDealSteamViewModel = hiltViewModel(),
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope
) {
    // Opens the Steam website, Metacritic, deal and other external links in whatever handler the
    // platform resolves for each URI.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Reads the localized month-name array once per entry into composition, not on every
    // recomposition. getMonths indexes this list by position, so entry 0 is expected to be January
    // and entry 11 December.
    val months = remember {
        context.resources.getStringArray(R.array.months).toList()
    }

    // Each collected value is a wrapper with isLoading, error and data fields. The branches below
    // test them in that order, so a loading flag wins over an error or data that may also be set.
    val gameInfo by viewModel.gameInfo.collectAsStateWithLifecycle()
    val gamePriceInfo by viewModel.gamePriceInfo.collectAsStateWithLifecycle()
    val steamGameData by viewModel.steamGameData.collectAsStateWithLifecycle()
    val favDealStatus by viewModel.dealFavStatus.collectAsStateWithLifecycle()
    // Called once per entry into composition because of remember. The heart icon reads the
    // returned holder's value on each recomposition, so the icon follows changes to that holder
    // rather than calls to isFavDeal.
    val isFavDeal = remember {
        viewModel.isFavDeal()
    }
    // One layer backdrop is shared by every drawBackdrop modifier on this page, both the favourite
    // button and the two banner chips. All three therefore sample the same captured layer for
    // their glass effect.
    val backdrop = rememberLayerBackdrop()
    Scaffold(
        topBar = {
            val title = viewModel.title ?: stringResource(R.string.app_name)
            CommonTopBar(title, true, {
                // Tapping before game info has loaded does nothing, because the toggle only runs
                // once gameInfo.data is non-null.
                FilledIconButton(
                    onClick = {
                        gameInfo.data?.let {
                            viewModel.toggleFavDeal(it)
                        }
                    },
                    modifier = Modifier.drawBackdrop(
                        backdrop,
                        {
                            // Gives a pill shape, because a 100dp corner radius is larger than
                            // half the button's height.
                            RoundedCornerShape(100.dp)
                        },
                        {
                            // Applies the effects in this order: vibrancy, then blur, then lens.
                            // The dp values are turned into pixels inside the density scope of the
                            // effect lambda, so they scale with screen density.
                            vibrancy()
                            blur(16.dp.toPx())
                            lens(24.dp.toPx(), 48.dp.toPx(), true)
                        }
                    ),
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.White
                    )
                ) {

                    Icon(

                        imageVector = if (isFavDeal.value)
                            Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(
                            R.string.favorite_icon
                        )
                    )
                }
            }) { navController.navigateUp() }
        },
        bottomBar = {
            AnimatedVisibility(steamGameData.data != null) {
                // Appears only after Steam data arrives, with an animated enter and exit. A tap is
                // ignored when the Steam payload has no website field.
                Button(
                    onClick = {
                        steamGameData.data?.data?.website?.let {
                            uriHandler.openUri(it)
                        }
                    },
                    modifier = Modifier
                        .padding(BottomAppBarDefaults.windowInsets.asPaddingValues())
                        .fillMaxWidth()
                        .padding(10.dp)
                ) {
                    // This label is a fixed English literal, unlike most labels on the page, which
                    // come from string resources.
                    Text(text = "Visit Website")
                }
            }
        }
    ) { innerPadding ->
        if (steamGameData.isLoading || gameInfo.isLoading)
            // Stays on the spinner while either Steam data or game info is still loading. Even if
            // Steam data has already failed, the redirect below waits until game info finishes
            // loading.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }
        else if (steamGameData.error != null) {
            // Without Steam data, fall back to the generic game info screen, once, in place of
            // this page.
            LaunchedEffect(Unit) {
                // Popping the Steam details destination inclusively removes this page from the
                // back stack before the game info page is pushed. Pressing back from game info
                // therefore skips over this failed page.
                navController.navigate(
                    Routes.GameInfo(viewModel.gameId, viewModel.title)
                ) {
                    popUpTo<Routes.IsThereAnyDealSteamGameDetails> { inclusive = true }
                }
            }
        } else if (steamGameData.data != null) {
            // Applies the Scaffold's inner padding as content padding, so the first and last items
            // can scroll under the top and bottom bars without being hidden at the scroll ends.
            LazyColumn(
                contentPadding = innerPadding,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Overlays the chip row on the lower edge of the header image by stacking both
                // children in one full-width Box.
                item {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Scales the header image to fill the width. A wavy progress bar shows
                        // while it loads, and a not-available text replaces it when loading fails.
                        SubcomposeAsyncImage(
                            model = steamGameData.data?.data?.headerImage,
                            contentDescription = stringResource(R.string.banner),
                            modifier = Modifier.fillMaxWidth(),
                            loading = {
                                LinearWavyProgressIndicator(modifier = Modifier.fillMaxWidth())
                            },
                            error = {
                                Text(text = stringResource(R.string.not_available))
                            },
                            contentScale = ContentScale.FillWidth
                        )
                        // Aligned to BottomCenter inside the banner Box, so the chips sit over the
                        // bottom of the image whatever height the image gets.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Tint drawn over the glass surface of the chips on the banner.
                            val surfaceTint = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                            // Opens the game's Metacritic page when the payload has a URL, and
                            // otherwise opens the Metacritic home page.
                            Card(
                                onClick = {
                                    uriHandler.openUri(
                                        steamGameData.data?.data?.metacritic?.url
                                            ?: "https://www.metacritic.com/"
                                    )
                                },
                                modifier = Modifier.drawBackdrop(
                                    backdrop,
                                    {
                                        // Uses the same glass recipe as the top-bar button. The
                                        // extra onDrawSurface pass tints the surface with the
                                        // primary colour at 20% alpha using the Hue blend mode.
                                        RoundedCornerShape(100.dp)
                                    },
                                    {
                                        vibrancy()
                                        blur(16.dp.toPx())
                                        lens(24.dp.toPx(), 48.dp.toPx(), true)
                                    },
                                    onDrawSurface = {
                                        drawRect(surfaceTint, blendMode = BlendMode.Hue)
                                    }
                                ),
                                shape = RoundedCornerShape(100.dp),
                                colors = CardDefaults.outlinedCardColors(
                                    containerColor = Color.Transparent,
                                    contentColor = Color.White
                                )
                            ) {
                                // Puts the score and the Metacritic label side by side with 10dp
                                // between them, inside the pill.
                                Row(
                                    modifier = Modifier.padding(10.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                                ) {
                                    // Falls back to the localized not-available text when the game
                                    // has no Metacritic block or no score. The text that follows
                                    // adds a leading space before whichever value is shown.
                                    val score = steamGameData.data?.data?.metacritic?.score
                                        ?: stringResource(R.string.not_available)
                                    Text(" $score")
                                    Text(
                                        stringResource(R.string.meta_critic),
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                }
                            }
                            // The age chip has no click action. It uses the same glass and tint as
                            // the Metacritic chip beside it.
                            Card(
                                modifier = Modifier.drawBackdrop(
                                    backdrop,
                                    {
                                        RoundedCornerShape(100.dp)
                                    },
                                    {
                                        vibrancy()
                                        blur(16.dp.toPx())
                                        lens(24.dp.toPx(), 48.dp.toPx(), true)
                                    },
                                    onDrawSurface = {
                                        drawRect(surfaceTint, blendMode = BlendMode.Hue)
                                    }
                                ),
                                shape = RoundedCornerShape(100.dp),
                                colors = CardDefaults.outlinedCardColors(
                                    containerColor = Color.Transparent,
                                    contentColor = Color.White
                                )
                            ) {
                                // Formats the required age into a localized template, using 0 when
                                // the Steam payload leaves it out.
                                Text(
                                    stringResource(
                                        R.string.age_limit_format,
                                        steamGameData.data?.data?.requiredAge ?: 0
                                    ),
                                    modifier = Modifier.padding(10.dp)
                                )
                            }
                        }
                    }
                }
                // Puts the overview strip in a Card with square corners so it spans edge to edge
                // like a band. Its LazyRow centres the items when they are narrower than the
                // screen.
                item {
                    Card(shape = RoundedCornerShape(0.dp)) {
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shows only the first review entry, and only when the review list is
                            // non-null and non-empty. Its count goes through getTotalReviews, its
                            // score fills a percent template, and its source falls back to an
                            // unknown label.
                            item {
                                if (!gameInfo.data?.reviews.isNullOrEmpty()) {
                                    OverviewRowItems(
                                        Modifier,
                                        stringResource(R.string.rating_and_review),
                                        getTotalReviews(gameInfo.data?.reviews?.first()?.count ?: 0),
                                        stringResource(
                                            R.string.score_percent_format,
                                            gameInfo.data?.reviews?.first()?.score ?: 0
                                        ),
                                        gameInfo.data?.reviews?.first()?.source
                                            ?: stringResource(R.string.unknown)
                                    )
                                }
                            }
                            // Takes the first two Steam genres, one per line. A game with only one
                            // genre shows not-available on the second line, and a game with none
                            // shows it on both.
                            item {
                                OverviewRowItems(
                                    Modifier,
                                    stringResource(R.string.genre).uppercase(),
                                    steamGameData.data?.data?.genres?.firstOrNull()?.description
                                        ?: stringResource(R.string.not_available),
                                    steamGameData.data?.data?.genres?.getOrNull(1)?.description
                                        ?: stringResource(R.string.not_available),
                                    ""
                                )
                            }
                            // When Steam marks the release as coming soon, the two lines read
                            // coming and soon. Otherwise the release-date text is split into year,
                            // localized month and day of month. A missing date becomes the empty
                            // text, so the helpers fall back to not-available wherever they return
                            // null.
                            item {
                                if (steamGameData.data?.data?.releaseDate?.comingSoon == true) {
                                    OverviewRowItems(
                                        Modifier,
                                        stringResource(R.string.released).uppercase(),
                                        stringResource(R.string.coming),
                                        stringResource(R.string.soon),
                                        ""
                                    )
                                } else {
                                    // Worked example: the date 15 Mar, 2021 splits into 15, Mar
                                    // and 2021. The helpers then supply 2021 as the year, the
                                    // localized March entry as the month, and 15 as the day.
                                    OverviewRowItems(
                                        Modifier,
                                        stringResource(R.string.released).uppercase(),
                                        getYear(steamGameData.data?.data?.releaseDate?.date ?: "")
                                            ?: stringResource(R.string.not_available),
                                        getMonths(steamGameData.data?.data?.releaseDate?.date ?: "", months)
                                            ?: stringResource(R.string.not_available),
                                        getDate(steamGameData.data?.data?.releaseDate?.date ?: "")
                                            ?: stringResource(R.string.not_available)
                                    )
                                }
                            }
                        }
                    }
                }
                // Weight 1 on both cards gives developer and publisher equal halves of the row
                // width. Each shows only the first listed name.
                item {
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Falls back to the not-available text when the developers list is null or
                        // empty.
                        CommonCard(
                            Modifier.weight(1f),
                            stringResource(R.string.developer),
                            steamGameData.data?.data?.developers?.firstOrNull()
                                ?: stringResource(R.string.not_available)
                        )
                        CommonCard(
                            Modifier.weight(1f),
                            stringResource(R.string.publisher),
                            steamGameData.data?.data?.publishers?.firstOrNull()
                                ?: stringResource(R.string.not_available)
                        )
                    }
                }
                // The section headings on this page are fixed English literals rather than string
                // resources.
                item {
                    Text(
                        text = "About",
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                // Shows the short description as plain text, or a nothing-here message when Steam
                // gives none.
                item {
                    Text(
                        steamGameData.data?.data?.shortDescription
                            ?: stringResource(R.string.nothing_here),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                item {
                    Text(
                        text = "Screenshots",
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                // The screenshots row has no outer padding. The 6dp spacers at each end, plus the
                // row's 10dp item spacing, give a 16dp inset that matches the horizontal padding
                // used by the other sections.
                item {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        item {
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                        // Each thumbnail is tagged as a shared element keyed by its full-size
                        // path. The same path is passed to the image preview route, so the key and
                        // the route argument always match. Tapping opens the preview.
                        items(steamGameData.data?.data?.screenshots ?: emptyList()) { screenshot ->
                            with(sharedTransitionScope) {
                                // Loads the small thumbnail for the list at a fixed 150dp height.
                                // The full-size path is used only as the transition key and the
                                // preview argument.
                                SubcomposeAsyncImage(
                                    model = screenshot.pathThumbnail,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .height(150.dp)
                                        .sharedElement(
                                            rememberSharedContentState(key = screenshot.pathFull ?: ""),
                                            animatedVisibilityScope = animatedContentScope
                                        )
                                        .clickable {
                                            navController.navigate(
                                                Routes.ImagePreview(screenshot.pathFull ?: "")
                                            )
                                        },
                                    loading = IsThereAnyDealSteamDetailsPageLambdas.screenshotLoading,
                                    error = IsThereAnyDealSteamDetailsPageLambdas.screenshotError
                                )
                            }
                        }
                        item {
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                    }
                }
                item {
                    Text(
                        text = "Price History",
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                // The price history block has its own three-way state, separate from the page
                // spinner. It shows a wavy bar while price data loads, the error's text when it
                // fails, and the lows once data is present.
                item {
                    if (gamePriceInfo.isLoading) {
                        LinearWavyProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        )
                    } else if (gamePriceInfo.error != null) {
                        // Shows the error's string form, so the message depends on how that error
                        // type formats itself.
                        Text(
                            text = gamePriceInfo.error.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            textAlign = TextAlign.Center
                        )
                    } else if (gamePriceInfo.data != null) {
                        // Each lowest-price card appears only when that period's low is present,
                        // in the order all time, one year, then three months. Price data with no
                        // lows leaves an empty column.
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            gamePriceInfo.data?.historyLow?.all?.let {
                                PriceHistoryCard(
                                    Modifier,
                                    stringResource(R.string.lowest_in_history),
                                    it
                                )
                            }
                            gamePriceInfo.data?.historyLow?.y1?.let {
                                PriceHistoryCard(
                                    Modifier,
                                    stringResource(R.string.lowest_in_1_year),
                                    it
                                )
                            }
                            gamePriceInfo.data?.historyLow?.m3?.let {
                                PriceHistoryCard(
                                    Modifier,
                                    stringResource(R.string.lowest_in_3_months),
                                    it
                                )
                            }
                        }
                    }
                }
                item {
                    Text(
                        text = "Deals",
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                // Reads the same price state as the price history block, so both sections load,
                // fail and fill in together.
                item {
                    if (gamePriceInfo.isLoading) {
                        LinearWavyProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        )
                    } else if (gamePriceInfo.error != null) {
                        Text(
                            text = gamePriceInfo.error.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            textAlign = TextAlign.Center
                        )
                    } else if (gamePriceInfo.data != null) {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Adds one DealCard per deal in list order. A card whose deal has no
                            // URL does nothing when tapped.
                            gamePriceInfo.data?.deals?.let { deals ->
                                deals.forEach { deal ->
                                    DealCard(Modifier, deal) {
                                        deal.url?.let {
                                            uriHandler.openUri(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                item {
                    Text(
                        text = "Categories",
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                // FlowRow wraps the category chips onto new lines when they overflow the width,
                // with 10dp spacing in both directions.
                item {
                    FlowRow(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Shows nothing when categories are null. A category without a description
                        // shows an empty outlined chip.
                        steamGameData.data?.data?.categories?.let { categories ->
                            categories.forEach { category ->
                                OutlinedCard {
                                    Text(
                                        text = category.description ?: "",
                                        modifier = Modifier.padding(10.dp)
                                    )
                                }
                            }
                        }
                    }
                }
                item {
                    Text(
                        text = "System Requirements",
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                // Steam sends the requirement blocks as HTML. fromHtml turns that markup into
                // styled text, so tags do not appear as raw text. Each card appears only when its
                // block exists.
                item {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        steamGameData.data?.data?.pcRequirements?.minimum?.let { minimum ->
                            Card(modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    AnnotatedString.fromHtml(minimum),
                                    modifier = Modifier.padding(10.dp)
                                )
                            }
                        }
                        steamGameData.data?.data?.pcRequirements?.recommended?.let { recommended ->
                            Card(modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    AnnotatedString.fromHtml(recommended),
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
 * Returns the first token of the release-date text, which is the day in the day-month-year form
 * Steam uses. split always returns at least one element, so this index is always present.
 */
private fun getDate(date: String): String? =
    try {
        // Kotlin tries the delimiters at each position in list order. A bare space wins wherever
        // there is one, and a comma followed by a space is matched where there is no bare space.
        // So the text 15 Mar, 2021 splits into 15, Mar and 2021, with no comma left on Mar.
        date.split(" ", ", ")[0]
    } catch (e: Exception) {
        null
    }

/**
 * Returns the second token of the date, swapped for the localized month name when it is a known
 * English abbreviation.
 */
private fun getMonths(
    date: String,
    months: List<String>
): String? {
    // Keeps the abbreviations in calendar order, so an index found here picks the month at the
    // same position in the localized months list.
    val monthAbbreviations = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    return try {
        // Throws IndexOutOfBoundsException when the text has fewer than two tokens, as with an
        // empty date. The catch below then turns that into null.
        val month = date.split(" ", ", ")[1]
        val index = monthAbbreviations.indexOf(month)
        // A token that is not one of the twelve abbreviations is returned unchanged, rather than
        // being treated as unknown.
        if (index != -1)
            // If the localized array had fewer entries than the found index, this lookup would
            // throw, and the catch would return null.
            months[index]
        else month
    } catch (e: Exception) {
        null
    }

}

/**
 * Returns the third token of the date, the year in the day-month-year form. Texts with fewer than
 * three tokens throw on the index, and the catch turns that into null.
 */
private fun getYear(date: String): String? =
    try {
        date.split(" ", ", ")[2]
    } catch (e: Exception) {
        null
    }
