/*
 * Renders the detail view of one game deal in Jetpack Compose, reading all of its data from a
 * DealLookupViewModel that hiltViewModel() supplies by default. The screen collects the view
 * model's deal and store flows. The deal state picks one of three bodies: a spinner while loading,
 * an error view, or a scrolling column of cards for the thumbnail and title, the prices and
 * discount, the review figures, the store and the release date. A heart button in the top bar
 * toggles the deal's favourite status through the view model. A bottom button, shown only once
 * deal data exists, opens the view model's redirection URL. The getTotalReviews helpers shorten
 * large review counts to a thousands form, and ReviewItems draws one labelled value inside a
 * circle.
 */
package com.pelrora.gdealz.ui.screens.dealslookup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Warning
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.pelrora.gdealz.R
import com.pelrora.gdealz.network.ApiConst
import com.pelrora.gdealz.ui.composables.CommonCard
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.composables.ErrorScreen
import com.pelrora.gdealz.ui.theme.darkGreen
import com.pelrora.gdealz.ui.theme.normalTextColor
import com.pelrora.gdealz.util.CurrencyAndCountryUtil
import com.pelrora.gdealz.util.calculatePercentage
import java.net.URI

/**
 * Collects the deal, store and favourite flows with lifecycle-aware collection, so collection
 * pauses while the lifecycle is below started. The bottom bar and every body branch read
 * dealState.value, so a new deal state recomposes them. navController is used only to go back.
 */
@Composable
fun DealLookupScreen(
    navController: NavHostController,
    viewModel: DealLookupViewModel = hiltViewModel()
) {
    // Taken from the composition so the redirect button can open links. It is also a remember key
    // for that button's click lambda.
    val uriHandler = LocalUriHandler.current
    val dealState = viewModel.dealData.collectAsStateWithLifecycle()
    val storeState = viewModel.storeData.collectAsStateWithLifecycle()
    viewModel.dealFavStatus.collectAsStateWithLifecycle()
    // Remembered without keys, so isFavDeal() runs once per entry into composition and later
    // recompositions reuse the same object. The heart icon reads its value each time it composes.
    val isFav = remember { viewModel.isFavDeal() }
    Scaffold(
        topBar = {
            CommonTopBar(viewModel.title ?: stringResource(R.string.app_name),
                hasBackButton = true, actions = {
                    FilledIconButton(
                        onClick = remember(dealState, viewModel) {
                            {
                                // The lambda reads dealState.value at click time, not when it is
                                // created, so it toggles whatever deal is loaded at that moment.
                                // With no data yet, the click does nothing.
                                dealState.value.data?.let {
                                    viewModel.toggleFavDeal(it)
                                }
                            }
                        },
                        colors = IconButtonDefaults.filledIconButtonColors(
                            containerColor = Color.White.copy(alpha = 0.2f),
                            contentColor = Color.White
                        )
                    ) {
                        Icon(
                            if (isFav.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,// Heart icon
                            null
                        )
                    }
                }, onBackButtonClick = remember(navController) {
                    {
                        // Goes back through the navigation graph. The remembered lambda is rebuilt
                        // only if a different controller is passed in.
                        navController.navigateUp()
                    }
                })
        },
        bottomBar = {
            AnimatedVisibility(dealState.value.data != null) {
                // Animates the button in once deal data exists and hides it while there is none,
                // such as during loading or after an error. The 10dp padding and the bottom app
                // bar window-inset padding are stacked so the button clears the system bar area.
                Button(
                    onClick = remember(viewModel, uriHandler) {
                        {
                            // With no redirection URL the click does nothing; otherwise the URL is
                            // handed to the platform URI handler.
                            viewModel.redirectionUrl?.let {
                                uriHandler.openUri(it)
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .padding(
                            BottomAppBarDefaults.windowInsets.asPaddingValues()
                        )
                ) {
                    // The Button's content lambda runs in a RowScope, which is passed on as the
                    // receiver for the shared button content.
                    DealLookupScreenLambdas.grabTheDealButtonContent(this)
                }
            }

        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Order matters: isLoading is checked first, so a loading state shows the spinner even
            // if it still carries data or an error, and an error wins over data. If none of the
            // three holds, the column stays empty.
            if (dealState.value.isLoading) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator()
                }
            } else if (dealState.value.error != null) {
                // dealState.value is read again here, so the null check above does not smart-cast
                // it. The elvis only ensures that ErrorScreen gets a non-null value.
                val error = dealState.value.error ?: stringResource(R.string.unknown)
                ErrorScreen(
                    error
                )
            } else if (dealState.value.data != null) {


                // Scrolls vertically because the cards together can be taller than the screen.
                // spacedBy puts 10dp between each card and row.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A fixed 80dp tile with a tinted, rounded background. clip keeps the
                        // image inside the rounded corners.
                        Box(
                            modifier = Modifier
                                .size(80.dp)
                                .background(
                                    MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
                                    RoundedCornerShape(10.dp)
                                )
                                .clip(RoundedCornerShape(10.dp)),
                            contentAlignment = Alignment.Center
                        ) {

                            // Loads the game thumbnail, filling the tile with a spinner while it
                            // loads and a warning icon if loading fails.
                            SubcomposeAsyncImage(
                                model = dealState.value.data?.gameInfo?.thumb,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(8.dp),
                                loading = {
                                    CircularProgressIndicator()
                                },
                                error = {
                                    Icon(Icons.Filled.Warning, contentDescription = null)
                                }
                            )
                        }
                        Spacer(Modifier.width(10.dp))
                        // Takes the rest of the row width and matches the tile's 80dp height, so
                        // the title sits centred beside the image.
                        Card(
                            modifier = Modifier
                                .weight(1f)
                                .height(80.dp)
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .weight(1f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                // Falls back to an empty title here, while the top bar falls back
                                // to the app name. The title wraps to at most two lines and is cut
                                // with an ellipsis.
                                Text(
                                    viewModel.title ?: "",
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.titleLarge
                                )
                            }
                        }
                    }





                    // Price card: a discount or free badge, then the struck-through retail price,
                    // then the sale price.
                    OutlinedCard(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column(
                            Modifier.padding(10.dp)
                        ) {
                            Text(
                                stringResource(R.string.special_deal),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleLarge
                            )

                            Spacer(Modifier.height(10.dp))

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(
                                    10.dp,
                                    Alignment.CenterHorizontally
                                ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // Computed once, when this card first composes, because remember
                                // has no keys. Missing prices are passed as empty strings.
                                val percentage = remember {
                                    calculatePercentage(
                                        dealState.value.data?.gameInfo?.retailPrice ?: "",
                                        dealState.value.data?.gameInfo?.salePrice ?: ""
                                    )
                                }

                                // Only a sale price that parses as zero, such as "0.00", is free;
                                // a missing or unparsable one is not.
                                val isItFree = remember {
                                    (dealState.value.data?.gameInfo?.salePrice ?: "").toDoubleOrNull() == 0.0
                                }

                                // Example: a percentage of 75 gives the text "75% " followed by
                                // the off string, while a free deal shows the free string instead.
                                // The pill shape comes from a corner radius larger than half the
                                // badge height. The same colour is used at 20% alpha behind the
                                // text.
                                Text(
                                    text = if (isItFree) stringResource(R.string.free) else "$percentage% ${
                                        stringResource(
                                            R.string.off
                                        )
                                    }",
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(100.dp))
                                        .background(
                                            color = if (isItFree) darkGreen.copy(alpha = 0.2f) else MaterialTheme.colorScheme.primary.copy(
                                                alpha = 0.2f
                                            ),
                                        )
                                        .padding(horizontal = 10.dp, vertical = 4.dp),
                                    color = if (isItFree) darkGreen else MaterialTheme.colorScheme.primary
                                )

                                // The retail price is always shown, with a dollar sign and a line
                                // through it. formatPrice receives null when the price is missing.
                                Text(
                                    "$${CurrencyAndCountryUtil.formatPrice(dealState.value.data?.gameInfo?.retailPrice)}",
                                    color = normalTextColor,
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        textDecoration = TextDecoration.LineThrough
                                    )
                                )
                                // For a free deal, the large sale figure is replaced by the free
                                // label in dark green.
                                Text(
                                    if (isItFree) stringResource(R.string.free) else "$${CurrencyAndCountryUtil.formatPrice(dealState.value.data?.gameInfo?.salePrice)}",
                                    color = if (isItFree) darkGreen else MaterialTheme.colorScheme.primary,
                                    style = MaterialTheme.typography.headlineMedium
                                )
                            }
                        }
                    }

                    OutlinedCard(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column(
                            Modifier.padding(10.dp)
                        ) {
                            Text(
                                stringResource(R.string.rating_and_review),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleLarge
                            )

                            Spacer(Modifier.height(10.dp))

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // A missing Metacritic score shows as 0, and the value string
                                // starts with a space.
                                ReviewItems(
                                    stringResource(R.string.meta_critic),
                                    " ${dealState.value.data?.gameInfo?.metaCriticScore ?: 0}"
                                )

                                // Example: a Steam rating count of "25431" becomes "25K", and a
                                // missing count becomes "0".
                                ReviewItems(
                                    stringResource(R.string.total_rating),
                                    getTotalReviews(
                                        dealState.value.data?.gameInfo?.steamRatingCount
                                            ?: "0"
                                    )
                                )

                                // The rating percent is shown with a percent sign, or as 0% when
                                // it is missing.
                                ReviewItems(
                                    stringResource(R.string.rate),
                                    "${dealState.value.data?.gameInfo?.steamRatingPercent ?: 0}%"
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            Card(

                            ) {
                                Column(
                                    Modifier.padding(8.dp)
                                ) {
                                    Text(
                                        stringResource(R.string.overall_rating),
                                        modifier = Modifier.fillMaxWidth(),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.titleMedium,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Spacer(Modifier.height(8.dp))
                                    // Steam's rating text, or the unknown string when the deal has
                                    // none.
                                    Text(
                                        dealState.value.data?.gameInfo?.steamRatingText
                                            ?: stringResource(R.string.unknown),
                                        modifier = Modifier.fillMaxWidth(),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.titleSmall
                                    )
                                }
                            }
                        }
                    }

                    // The store and release cards share this row. Both use weight 1, so they split
                    // the width equally; with no store, the release card takes the whole row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The store card and its trailing spacer appear only while the store state
                        // is non-null.
                        if (storeState.value != null) {
                            OutlinedCard(
                                modifier = Modifier
                                    .weight(1f)
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        stringResource(
                                            R.string.available_on,
                                        ),
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                    )
                                    Spacer(Modifier.height(8.dp))
                                    // java.net.URI resolution uses a banner that is already an
                                    // absolute URL as is, and a banner starting with a slash
                                    // replaces the base's path. A malformed base or banner throws
                                    // during composition.
                                    Card(
                                        modifier = Modifier.size(50.dp)
                                    ) {
                                        // The banner path is resolved against the configured
                                        // CheapShark address; with no banner there is no image.
                                        SubcomposeAsyncImage(
                                            model = storeState.value?.banner?.let { URI(ApiConst.cheapSharkUrl).resolve(it).toString() },
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(50.dp)
                                                .padding(8.dp),
                                            loading = {
                                                CircularProgressIndicator()
                                            },
                                            error = {
                                                Icon(Icons.Filled.Warning, contentDescription = null)
                                            },
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                    Spacer(Modifier.height(8.dp))

                                    // The store name, or the unknown string if the store has none.
                                    Text(
                                        storeState.value?.storeName
                                            ?: stringResource(R.string.unknown),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                            // Gap between the store card and the release card, present only
                            // together with the store card.
                            Spacer(
                                Modifier
                                    .width(10.dp)
                            )
                        }
                        // Formatted once per entry into composition from the release date. A null
                        // result is shown as the unknown string below.
                        val formattedDate = remember {
                            ApiConst.getFormattedDate(dealState.value.data?.gameInfo?.releaseDate)
                        }
                        // Fixed at 130dp high and centred vertically in the row, so it lines up
                        // beside a store card of a different height.
                        CommonCard(
                            Modifier
                                .height(130.dp)
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            stringResource(R.string.release_info),
                            formattedDate ?: stringResource(R.string.unknown)
                        )
                    }

                }

            }
        }
    }
}

/**
 * Shortens a review count given as text. Values above 1000 become whole thousands with a K,
 * truncated, so "1500" gives "1K" while "1000" stays "1000". Text that is not a whole number, such
 * as "12.5" or "", comes back unchanged.
 */
fun getTotalReviews(count: String): String {
    return try {
        // Integer division drops the remainder: 999999 gives "999K" and 2000000 gives "2000K",
        // since there is no larger unit.
        count.toLong().takeIf { it > 1000 }?.let {
            "${it / 1000}K"
        } ?: run {
            count
        }
    } catch (e: Exception) {
        // toLong throws NumberFormatException for non-numeric text, which ends up here and returns
        // the input as given.
        count
    }
}

/**
 * Extension form of getTotalReviews(count: Int), with the same rule. Both would share one JVM
 * signature, hence the JvmName.
 */
@JvmName("getTotalReviewsOfInt")
fun Int.getTotalReviews(): String = getTotalReviews(this)

/**
 * Int version of the same rule: 1001 gives "1K", while 1000 and any negative count give the plain
 * number.
 */
fun getTotalReviews(count: Int): String {
    return try {
        // Same division as the text version: 54321 gives "54K".
        count.toLong().takeIf { it > 1000 }?.let {
            "${it / 1000}K"
        } ?: run {
            count.toString()
        }
    } catch (e: Exception) {
        count.toString()
    }
}



/**
 * Declared on RowScope so it can use weight, giving each item an equal share of the review row.
 * The value is turned into text with toString, so a null value would show as "null".
 */
@Composable
private fun RowScope.ReviewItems(title: String, value: Any?) {
    Card(
        modifier = Modifier
            .weight(1f)
            .padding(4.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                title,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.height(10.dp))

            // A 50dp circle in the primary colour. The background fills the full box set by the
            // height and width that follow it.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .height(50.dp)
                    .width(50.dp),
                contentAlignment = Alignment.Center
            ) {
                // onPrimary keeps the value readable against the primary-coloured circle.
                Text(
                    text = value.toString(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}
