/*
 * Holds each DealsTab row and control body as one stored composable lambda. The extensions in
 * DealsTabItems invoke these lambdas with their own scope as receiver. The receiver type of each
 * lambda fixes where it can go: LazyItemScope for list rows, RowScope for button content, and no
 * receiver for an icon slot. Strings are read with stringResource during composition, so they
 * follow the current configuration's resources.
 */
package com.pelrora.gdealz.ui.tab.deals

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrora.gdealz.R
import com.pelrora.gdealz.ui.composables.ErrorScreen
import com.pelrora.gdealz.ui.tab.deals.composables.DealsItemShimmer

/**
 * As an object, its vals are built once and every caller shares the same lambda instances. Being
 * internal limits them to this module.
 */
internal object DealsTabLambdas {
  /**
   * Text for a failed load, using the error_occurred string at full width with 10dp padding.
   */
  internal val errorOccurredItem: @Composable LazyItemScope.() -> Unit = {
          Text(
            text = stringResource(R.string.error_occurred),
            modifier = Modifier
              .fillMaxWidth()
              .padding(10.dp)
          )
      }
/**
 * Centred progress indicator with the same full-width, 10dp-padded layout as the error row.
 */
internal val loadingMoreItem: @Composable LazyItemScope.() -> Unit = {
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .padding(10.dp),
            contentAlignment = Alignment.Center
          ) {
            // With no progress value, this is the indeterminate spinner. It keeps turning for as
            // long as the row stays composed.
            CircularProgressIndicator()
          }
      }
/**
 * Uses the no_deals_found string through ErrorScreen.
 */
internal val noDealsFoundItem: @Composable LazyItemScope.() -> Unit = {
          ErrorScreen(stringResource(R.string.no_deals_found))
      }
/**
 * Takes an Int index and ignores it, so every index draws the same DealsItemShimmer.
 */
internal val loadingPlaceholderItem: @Composable LazyItemScope.(Int) -> Unit = {
          DealsItemShimmer()
      }
/**
 * The content description is a fixed English string, not a string resource.
 */
internal val filterIcon: @Composable () -> Unit = {
          Icon(painterResource(R.drawable.filter), "filter deals")
      }
/**
 * A RowScope lambda whose only content is the clear_filter text.
 */
internal val clearFilterButtonContent: @Composable RowScope.() -> Unit = {
          Text(stringResource(R.string.clear_filter))
      }
}
