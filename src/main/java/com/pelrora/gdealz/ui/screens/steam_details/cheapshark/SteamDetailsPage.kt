/*
 * Renders the Steam-backed game details page. It merges the game's Steam store data with an
 * optional CheapShark deal and its store, all read as state flows from SteamDetailsViewModel. The
 * body waits only for the Steam data: it shows a spinner while that loads, an error when it is
 * missing, and otherwise a scrolling list of banner, deal row, overview cards, description,
 * screenshots, features and system requirements. The parts that depend on the deal, namely the
 * store row, the reviews card and the grab button, appear only once deal data is present.
 * OverviewRowItems draws each overview card.
 */
package com.pelrora.gdealz.ui.screens.steam_details.cheapshark

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.pelrora.gdealz.R
import com.pelrora.gdealz.network.ApiConst
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.composables.ErrorScreen
import com.pelrora.gdealz.ui.screens.dealslookup.getTotalReviews
import com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal.ScreenshotPreviewAction
import com.pelrora.gdealz.util.CurrencyAndCountryUtil
import java.net.URI

/**
 * Takes the nav controller for the back button and screenshot previews; by default the view model
 * comes from Hilt for the current view model store owner.
 */
@Composable
fun SteamDetailsPage(
    navController: NavHostController,
    viewModel: SteamDetailsViewModel = hiltViewModel()
) {
    // Links are opened through the platform's handler for the URI, for the deal redirect and
    // website buttons alike.
    val uriHandler = LocalUriHandler.current
    // Every flow here is read with collectAsStateWithLifecycle, so updates pause while the screen
    // is below STARTED and resume afterwards.
    val steamGameData by viewModel.steamGameData.collectAsStateWithLifecycle()
    val dealData by viewModel.dealData.collectAsStateWithLifecycle()
    val store by viewModel.storeData.collectAsStateWithLifecycle()
    // Collected only so the flow stays subscribed while the page is shown; the returned value is
    // never read.
    viewModel.dealFavStatus.collectAsStateWithLifecycle()
    // remember keeps the State object from the first composition; reading isFav.value inside the
    // icon is what makes the icon recompose when the flag changes.
    val isFav = remember { viewModel.isFavDeal() }
    // Null while loading or when no game data came back; the body checks isLoading first, so only
    // the second case reaches the error screen.
    val app = steamGameData.data?.data
    // Null until the deal loads, and it stays null if the deal fails; each deal-based element
    // checks it separately.
    val gameInfo = dealData.data?.gameInfo
    Scaffold(
        topBar = {
            CommonTopBar(viewModel.title ?: stringResource(R.string.app_name),
                hasBackButton = true, actions = {
                    // Taps before the Steam data has loaded do nothing.
                    FilledIconButton(
                        onClick = { app?.let { viewModel.toggleFavDeal(it) } },
                        colors = IconButtonDefaults.filledIconButtonColors(
                            containerColor = Color.White.copy(alpha = 0.2f),
                            contentColor = Color.White
                        )
                    ) {
                        // The icon switches between the filled and outlined heart from isFav, and
                        // the same description is used for both states.
                        Icon(
                            if (isFav.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            stringResource(R.string.favorite_icon)
                        )
                    }
                }, onBackButtonClick = { navController.navigateUp() })
        },
        bottomBar = {
            Column(
                modifier = Modifier.padding(BottomAppBarDefaults.windowInsets.asPaddingValues())
            ) {
                // Animates in when the deal data arrives; the button opens
                // viewModel.redirectionUrl and does nothing if that is null.
                AnimatedVisibility(dealData.data != null) {
                    Button(
                        onClick = { viewModel.redirectionUrl?.let { uriHandler.openUri(it) } },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        content = SteamDetailsPageLambdas.grabTheDealButtonContent
                    )
                }
                // Shown only when Steam gives a website, and it appears without animation, unlike
                // the deal button.
                app?.website?.let { website ->
                    Button(
                        onClick = { uriHandler.openUri(website) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        content = SteamDetailsPageLambdas.officialWebsiteButtonContent
                    )
                }
            }
        }
    ) { paddingValues ->
        if (steamGameData.isLoading) {
            // Loading is checked before app, so the null app seen during the first load shows this
            // spinner instead of the error screen.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                CircularProgressIndicator()
            }
        } else if (app == null) {
            Box(modifier = Modifier.padding(paddingValues)) {
                // Falls back to the unknown string when loading has ended with no game data and no
                // error text in the state.
                ErrorScreen(steamGameData.error ?: stringResource(R.string.unknown))
            }
        } else {
            // contentPadding keeps the first and last items clear of the top and bottom bars while
            // still letting the list scroll beneath them.
            LazyColumn(
                contentPadding = paddingValues,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                item {
                    // FillWidth scales the header image to the screen width and lets its height
                    // follow the image's aspect ratio.
                    SubcomposeAsyncImage(
                        model = app.headerImage,
                        contentDescription = stringResource(R.string.banner),
                        modifier = Modifier.fillMaxWidth(),
                        loading = SteamDetailsPageLambdas.bannerLoading,
                        error = SteamDetailsPageLambdas.bannerError,
                        contentScale = ContentScale.FillWidth
                    )
                }
                // The store and prices come from the CheapShark deal, shown once it has loaded.
                if (gameInfo != null) {
                    item {
                        // The store name has weight(1f), so it absorbs or gives up width and the
                        // two prices always stay at the row's end.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Card(modifier = Modifier.size(50.dp)) {
                                // The store banner is a path resolved against the CheapShark base
                                // URL: a path starting with a slash replaces the base URL's path,
                                // and a relative path is resolved against it. With no store the
                                // model is null.
                                SubcomposeAsyncImage(
                                    model = store?.banner?.let { URI(ApiConst.cheapSharkUrl).resolve(it).toString() },
                                    contentDescription = null,
                                    modifier = Modifier.size(50.dp),
                                    loading = SteamDetailsPageLambdas.storeBannerLoading,
                                    error = SteamDetailsPageLambdas.storeBannerError,
                                    contentScale = ContentScale.Fit
                                )
                            }
                            // When no store was found, the name falls back to the unknown string.
                            Text(
                                store?.storeName ?: stringResource(R.string.unknown),
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.titleMedium
                            )
                            // The first $ is a literal dollar sign and the second opens the
                            // template, so every price on this row gets a leading $.
                            Text(
                                "$${CurrencyAndCountryUtil.formatPrice(gameInfo.retailPrice)}",
                                style = MaterialTheme.typography.bodySmall.copy(
                                    textDecoration = TextDecoration.LineThrough
                                )
                            )
                            Text(
                                "$${CurrencyAndCountryUtil.formatPrice(gameInfo.salePrice)}",
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.headlineSmall
                            )
                        }
                    }
                }
                item {
                    // Horizontal scroll of overview cards; the reviews card exists only when deal
                    // data is present, so the row holds two or three cards.
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        item(content = SteamDetailsPageLambdas.rowStartSpacer)
                        item {
                            // Shows the Metacritic score as text, or not_available when Steam
                            // gives none, with empty info and summary lines.
                            OverviewRowItems(
                                Modifier,
                                stringResource(R.string.meta_critic).uppercase(),
                                app.metacritic?.score?.toString()
                                    ?: stringResource(R.string.not_available),
                                "",
                                ""
                            )
                        }
                        if (gameInfo != null) {
                            item {
                                // A missing count is passed to getTotalReviews as "0", and a
                                // missing percentage prints as 0%; for example, a null percent
                                // gives "0%" and 87 gives "87%".
                                OverviewRowItems(
                                    Modifier,
                                    stringResource(R.string.reviews).uppercase(),
                                    getTotalReviews(gameInfo.steamRatingCount ?: "0"),
                                    "${gameInfo.steamRatingPercent ?: 0}%",
                                    gameInfo.steamRatingText ?: stringResource(R.string.unknown)
                                )
                            }
                        }
                        item {
                            // A coming-soon release shows the coming and soon strings as value and
                            // info instead of a date; otherwise it shows the date text as Steam
                            // sends it, or not_available.
                            OverviewRowItems(
                                Modifier,
                                stringResource(R.string.released).uppercase(),
                                if (app.releaseDate?.comingSoon == true) stringResource(R.string.coming)
                                else app.releaseDate?.date ?: stringResource(R.string.not_available),
                                if (app.releaseDate?.comingSoon == true) stringResource(R.string.soon) else "",
                                ""
                            )
                        }
                        item(content = SteamDetailsPageLambdas.rowEndSpacer)
                    }
                }
                item(content = SteamDetailsPageLambdas.aboutThisGameHeader)
                item {
                    Text(
                        app.shortDescription ?: stringResource(R.string.nothing_here),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                item(content = SteamDetailsPageLambdas.screenshotsHeader)
                item {
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        item(content = SteamDetailsPageLambdas.rowStartSpacer)
                        // A null screenshot list leaves only the start and end spacers in this
                        // row. Each thumbnail is 150 dp tall with its width taken from the image,
                        // and a tap runs ScreenshotPreviewAction with that screenshot.
                        items(app.screenshots ?: emptyList()) { screenshot ->
                            SubcomposeAsyncImage(
                                model = screenshot.pathThumbnail,
                                contentDescription = null,
                                modifier = Modifier
                                    .height(150.dp)
                                    .clickable(onClick = ScreenshotPreviewAction(screenshot, navController)),
                                loading = SteamDetailsPageLambdas.screenshotLoading,
                                error = SteamDetailsPageLambdas.screenshotError
                            )
                        }
                        item(content = SteamDetailsPageLambdas.rowEndSpacer)
                    }
                }
                item(content = SteamDetailsPageLambdas.featuresHeader)
                item {
                    // FlowRow wraps the feature cards onto new lines as needed; a null category
                    // list leaves the area empty under its header.
                    FlowRow(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        app.categories?.forEach { category ->
                            OutlinedCard {
                                // A category without a description still gets an empty outlined
                                // card.
                                Text(category.description ?: "", modifier = Modifier.padding(10.dp))
                            }
                        }
                    }
                }
                item(content = SteamDetailsPageLambdas.systemRequirementsHeader)
                item {
                    // Steam sends the requirements as HTML; each block shows only when present.
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // listOfNotNull drops absent blocks, so there are zero, one or two cards,
                        // with minimum first.
                        listOfNotNull(app.pcRequirements?.minimum, app.pcRequirements?.recommended)
                            .forEach { requirements ->
                                Card(modifier = Modifier.fillMaxWidth()) {
                                    // The HTML is converted to styled text, so its tags are not
                                    // shown as raw markup.
                                    Text(
                                        AnnotatedString.fromHtml(requirements),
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
 * One overview card: the title on top, then value, info and summary, one per line. Empty lines
 * still take their place, so cards in a row keep the same height.
 */
@Composable
fun OverviewRowItems(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    info: String,
    summary: String
) {
    OutlinedCard(modifier = modifier) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.Bold)
            // The value is centred as well, so a long value that wraps stays centred on the card.
            Text(value, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            Text(info, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            Text(summary, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
        }
    }
}
