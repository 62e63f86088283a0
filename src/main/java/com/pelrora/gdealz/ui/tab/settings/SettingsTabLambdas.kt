/*
 * Keeps the settings screen's fixed slot contents as vals on one object: the top bar, the contents
 * of the two link buttons and the confirm button, the disclaimer card, the forward arrow, the
 * country search placeholder, and a lambda that shows the whole settings screen. Each reads only
 * string resources and icons, so sharing one instance across compositions changes nothing they
 * draw.
 */
package com.pelrora.gdealz.ui.tab.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Coffee
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.pelrora.gdealz.R
import com.pelrora.gdealz.ui.composables.CommonTopBar

// Shared composable lambdas used by the settings tab.
object SettingsTabLambdas {
  /**
   * Each value is one lambda instance held by this object, so every caller gets the same reference
   * instead of a new lambda on each composition.
   */
  internal val topBar: @Composable () -> Unit =
      {
        CommonTopBar(stringResource(R.string.settings))
      }

  /**
   * The RowScope receiver restricts use to slots that provide one. The nested Row still centres
   * the icon and text vertically.
   */
  internal val raiseAnIssueButtonContent: @Composable RowScope.() -> Unit =
      {
        Row(verticalAlignment = Alignment.CenterVertically,) {
          // The icon comes first, so it sits at the start of the row, before the label.
          Icon(imageVector = Icons.Filled.BugReport, contentDescription = "")
          Text(text = stringResource(R.string.raise_a_issue),)
        }
      }

  /**
   * Built like raiseAnIssueButtonContent, with a nested Row for vertical centring; only the icon
   * and string differ.
   */
  internal val buyMeACoffeeButtonContent: @Composable RowScope.() -> Unit =
      {
        Row(verticalAlignment = Alignment.CenterVertically,) {
          Icon(imageVector = Icons.Filled.Coffee, contentDescription = "")
          Text(text = stringResource(R.string.buy_me_a_coffee),)
        }
      }

  /**
   * The padding sits inside the card of disclaimerItem, so the text stays 10dp from the card edge.
   */
  internal val disclaimerText: @Composable ColumnScope.() -> Unit =
      {
        Text(text = stringResource(R.string.disclaimer), modifier = Modifier.padding(10.dp), textAlign = TextAlign.Justify)
      }

  /**
   * Needs a LazyItemScope, so it can only be emitted as an item of a lazy list.
   */
  internal val disclaimerItem: @Composable LazyItemScope.() -> Unit =
      {
        Card(modifier = Modifier.fillMaxWidth(), content = disclaimerText)
      }

  /**
   * Auto-mirrored, so the arrow points the other way in right-to-left layouts.
   */
  internal val forwardArrowIcon: @Composable () -> Unit =
      {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "")
      }

  /**
   * Used by the country dialog's search field. It uses the same string as the search tab's
   * placeholder.
   */
  internal val searchPlaceholder: @Composable () -> Unit =
      {
        Text(text = stringResource(R.string.search_here),)
      }

  /**
   * Label only, with no icon, unlike the two link buttons.
   */
  internal val confirmButtonContent: @Composable RowScope.() -> Unit =
      {
        Text(text = stringResource(R.string.confirm),)
      }

  /**
   * The controller from rememberNavController lasts across recompositions of this lambda but is
   * separate from any controller created elsewhere.
   */
  internal val settingsScreen: @Composable () -> Unit =
      {
        SettingsScreen(navController = rememberNavController())
      }
}
