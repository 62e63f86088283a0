/*
 * Draws the skeleton of a deal card while real rows load, as a ColumnScope lambda for a card's
 * content slot. Every box gets its fill from shimmerBrush, so the animation is whatever that brush
 * produces. The code here only sets sizes, gaps and the 8dp rounded corners.
 */
package com.pelrora.gdealz.ui.tab.deals.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelrora.gdealz.util.shimmerBrush

/**
 * An object, so the lambda is built once and the same instance is handed over on every
 * recomposition.
 */
object DealsItemShimmerLambdas {
    /**
     * Skeleton of one deal card: an 80dp square thumbnail, then a column with a full-width title
     * bar and a row of three short bars. Every box calls shimmerBrush on its own.
     */
    internal val shimmerCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // align(CenterVertically) overrides the Row's Top alignment for this box only, so the
            // thumbnail stays centred beside the taller text column.
            Box(
                modifier = Modifier
                    .background(
                        brush = shimmerBrush(),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .height(80.dp)
                    .width(80.dp)
                    .align(alignment = Alignment.CenterVertically),
            )
            // Worked example: on a card 360dp wide, the 8dp padding on each side leaves 344dp.
            // Taking away the fixed 100dp (80dp thumbnail plus two 10dp spacers) leaves 244dp for
            // the column and its title bar.
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the column only the width left after the 80dp thumbnail and the two
            // 10dp spacers. The title bar's fillMaxWidth therefore stretches to that remainder,
            // not to the whole card.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title bar, 20dp tall. Because it fills the width, the column's Start alignment
                // has no visible effect on it.
                Box(
                    modifier = Modifier
                        .background(
                            brush = shimmerBrush(),
                            shape = RoundedCornerShape(8.dp),
                        )
                        .fillMaxWidth()
                        .height(20.dp),
                )
                // With the two 20dp bar rows, the column's content is 50dp tall.
                // Arrangement.Center places that block in the middle of the column's height, level
                // with the 80dp thumbnail's centre.
                Spacer(modifier = Modifier.height(10.dp))
                // This row has no fillMaxWidth, so it is only as wide as its bars. If the column
                // is narrower than 224dp, Row gives each bar only the width still left, and the
                // later bars shrink first.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Bars of 40, 80 and 80dp with three 8dp gaps take 224dp, counting the
                    // trailing spacer.
                    Box(
                        modifier = Modifier
                            .background(
                                brush = shimmerBrush(),
                                shape = RoundedCornerShape(8.dp),
                            )
                            .height(20.dp)
                            .width(40.dp),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The second and third bars are both 80 by 20dp. Only their position differs.
                    Box(
                        modifier = Modifier
                            .background(
                                brush = shimmerBrush(),
                                shape = RoundedCornerShape(8.dp),
                            )
                            .height(20.dp)
                            .width(80.dp),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .background(
                                brush = shimmerBrush(),
                                shape = RoundedCornerShape(8.dp),
                            )
                            .height(20.dp)
                            .width(80.dp),
                    )
                    // This trailing spacer draws nothing. It only adds 8dp to the row's width.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            // Matches the 10dp gap after the thumbnail, so the column is inset from the right edge
            // too.
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}
