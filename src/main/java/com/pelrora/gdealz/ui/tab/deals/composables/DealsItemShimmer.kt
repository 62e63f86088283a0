/*
 * Draws a fixed-size placeholder deal row: a card holding one wide ShimmerStack block on the left
 * and two stacked, shorter ShimmerStack bars on the right, all with hard-coded dp sizes.
 */
package com.pelrora.gdealz.ui.tab.deals.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Takes no parameters, so every placeholder row it draws has the same layout.
 */
@Composable
fun DealsItemShimmer(){
    Card(
        modifier = Modifier
            .fillMaxSize()
            .height(85.dp)
    ){
        // SpaceEvenly puts equal gaps around the left block, the spacer and the right group.
        Row (
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ){
            // The block is 120 by 60dp, and 10dp padding on each side makes it take 140 by 80dp,
            // which fits within the 85dp card height.
            ShimmerStack(
                modifier = Modifier
                    .padding(10.dp)
                    .height(60.dp)
                    .width(120.dp)
            )
            // Adds a fixed 10dp gap on top of the even spacing.
            Spacer(modifier = Modifier.width(10.dp))
            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxHeight()
            ){
                // The two 22dp bars leave 21dp of the 65dp height, and SpaceEvenly splits it into
                // three 7dp gaps.
                Column(
                    modifier = Modifier
                        .height(65.dp)
                        .width(200.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // The 110dp bar sits above the 60dp bar, so the two lines have different
                    // widths.
                    ShimmerStack(
                        modifier = Modifier
                            .width(110.dp)
                            .height(22.dp)
                    )
                    ShimmerStack(
                        modifier = Modifier
                            .width(60.dp)
                            .height(22.dp)
                    )
                }
            }
        }
    }
}
