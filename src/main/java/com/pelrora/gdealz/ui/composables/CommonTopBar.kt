/*
 * Builds the app's top bar on the primary colour, with the title, navigation icon and action icons
 * all drawn in onPrimary. The title is cut to one line with an ellipsis. The back arrow appears
 * only when hasBackButton is true, and only that arrow ever invokes onBackButtonClick.
 */
package com.pelrora.gdealz.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

// onBackButtonClick is last so callers can pass it as a trailing lambda.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonTopBar(
    title: String,
    hasBackButton: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
    onBackButtonClick: () -> Unit = {}
) {
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            if (hasBackButton) {
                IconButton(onClick = onBackButtonClick) {
                    // The auto-mirrored arrow flips to point the other way in right-to-left
                    // layouts, and it carries no content description.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary
        )
    )
}
