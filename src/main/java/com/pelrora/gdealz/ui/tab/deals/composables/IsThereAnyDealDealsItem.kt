/*
 * Draws one deal as a clickable card: a cropped banner on the left, with the title beside it. When
 * present, the current price, the struck-through regular price, the discount and the shop name
 * follow the title. Every DealItem field read here may be null, and a null field just drops its
 * text. The title is the exception: it falls back to the unknown string. Both prices go through
 * CurrencyAndCountryUtil.getCurrencyAndAmount, so their display format is set there.
 */
package com.pelrora.gdealz.ui.tab.deals.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.pelrora.gdealz.R
import com.pelrora.gdealz.models.deal.DealItem
import com.pelrora.gdealz.util.CurrencyAndCountryUtil

@Composable
fun IsThereAnyDealDealsItem(item: DealItem, onClick: () -> Unit) {
    // The card's onClick makes the whole card the tap target, and the caller decides what a tap
    // does.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        // spacedBy(10dp) puts a 10dp gap between image and text. CenterVertically lines the text
        // column up with the middle of the 60dp image.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The image box is a fixed 120 by 60dp. Crop scales a banner of another aspect ratio
            // to cover the box and cuts off the overflow. The title doubles as the content
            // description and may be null.
            SubcomposeAsyncImage(
                model = item.assets?.banner145,
                contentDescription = item.title,
                modifier = Modifier
                    .width(120.dp)
                    .height(60.dp),
                loading = IsThereAnyDealDealsItemLambdas.loadingPlaceholder,
                error = IsThereAnyDealDealsItemLambdas.errorPlaceholder,
                contentScale = ContentScale.Crop
            )
            // A 4dp gap separates the title, the price row and the shop line.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = item.title ?: stringResource(R.string.unknown),
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // Without a current deal only the title is shown.
                item.deal?.let { deal ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The current price comes first and in bold, so it reads as the deal price
                        // against the struck-through regular price next to it.
                        Text(
                            text = CurrencyAndCountryUtil.getCurrencyAndAmount(deal.price),
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = CurrencyAndCountryUtil.getCurrencyAndAmount(deal.regular),
                            textDecoration = TextDecoration.LineThrough,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // When cut is null the discount text is left out, and the row ends with
                        // the regular price.
                        deal.cut?.let {
                            // The format string gets two arguments: the cut value and the
                            // localised off string. How they are laid out depends on
                            // discount_percent_format.
                            Text(
                                text = stringResource(
                                    R.string.discount_percent_format,
                                    it,
                                    stringResource(R.string.off)
                                ),
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                    // Shown under the price row only when both shop and its name are non-null.
                    deal.shop?.name?.let {
                        Text(text = it, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
