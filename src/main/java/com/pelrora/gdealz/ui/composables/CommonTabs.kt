/*
 * Renders one filter chip used as a tab; the caller owns its selected state and click handling,
 * and each chip keeps 8 dp at its end so chips placed in a row stay apart.
 */
package com.pelrora.gdealz.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CommonTabs(text: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text) },
        modifier = Modifier.padding(end = 8.dp)
    )
}
