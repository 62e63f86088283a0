/*
 * Holds the composable contents that the Steam details page plugs into its slots: the inner rows
 * of the two link buttons, the placeholder images shown while a banner, store logo or screenshot
 * loads or fails, the section headings of the lazy list and the gaps at the ends of a horizontal
 * row. The receiver of each value decides where it fits: RowScope values go into a row slot such
 * as a button's content, SubcomposeAsyncImageScope values into Coil's loading and error slots, and
 * LazyItemScope values become items of a lazy list.
 */
package com.pelrora.gdealz.ui.screens.steam_details.cheapshark

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R

/**
 * Each lambda here captures nothing, so one instance held in this object serves every use.
 */
internal object SteamDetailsPageLambdas {
  // Composable lambdas shared by SteamDetailsPage

  internal val grabTheDealButtonContent: @Composable RowScope.() -> Unit = @Composable {
    // The two weighted spacers split the width left over by the icon, so the label stays centred
    // in that space and the 20dp icon sits at the end.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
      Spacer(modifier = Modifier.weight(1f))
      Text(text = stringResource(R.string.grab_the_deal))
      Spacer(modifier = Modifier.weight(1f))
      // The 20dp size is fixed, so the icon keeps its size whatever the label's length, and only
      // the spacers give way.
      Icon(imageVector = ImageVector.vectorResource(id = R.drawable.launch_link_open), contentDescription = stringResource(R.string.open_deal), modifier = Modifier.size(20.dp))
    }
  }

  /**
   * Same layout as the deal row above, with only the label changed, so both rows line up when
   * shown together.
   */
  internal val officialWebsiteButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
      Spacer(modifier = Modifier.weight(1f))
      Text(text = stringResource(R.string.go_official_website))
      Spacer(modifier = Modifier.weight(1f))
      // Uses the same icon and the same open_deal description as the deal button, so a screen
      // reader announces both buttons' icons alike.
      Icon(imageVector = ImageVector.vectorResource(id = R.drawable.launch_link_open), contentDescription = stringResource(R.string.open_deal), modifier = Modifier.size(20.dp))
    }
  }

  /**
   * Loading and error use the same placeholder image, so a failed load looks the same as one still
   * in progress.
   */
  internal val bannerLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = @Composable {
    // A null content description marks the placeholder as decorative, so accessibility services
    // skip it.
    Image(painter = painterResource(id = R.drawable.console), contentDescription = null, modifier = Modifier.fillMaxWidth())
  }

  /**
   * The Error state passed in is not read, so the cause of a failed load never reaches the screen.
   */
  internal val bannerError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = @Composable {
    Image(painter = painterResource(id = R.drawable.console), contentDescription = null, modifier = Modifier.fillMaxWidth())
  }

  /**
   * Same placeholder at a fixed 50dp rather than full width, for a smaller image slot.
   */
  internal val storeBannerLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = @Composable {
    // Sets both width and height to 50dp, and the default Fit scaling keeps the drawable's
    // proportions inside that square.
    Image(painter = painterResource(id = R.drawable.console), contentDescription = null, modifier = Modifier.size(50.dp))
  }

  /**
   * Must stay at the same 50dp as the loading version, or the slot would change size when a load
   * fails.
   */
  internal val storeBannerError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = @Composable {
    Image(painter = painterResource(id = R.drawable.console), contentDescription = null, modifier = Modifier.size(50.dp))
  }

  /**
   * Section headers share 16dp horizontal padding and the headlineSmall style; keep them matching.
   */
  internal val aboutThisGameHeader: @Composable LazyItemScope.() -> Unit = @Composable {
    // The text comes from a string resource, so the heading follows the device language.
    Text(text = stringResource(R.string.about_this_game), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall)
  }

  internal val screenshotsHeader: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(text = stringResource(R.string.screenshots), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall)
  }

  /**
   * Only the width is set, so this leaves a 10dp gap only along a horizontal axis.
   */
  internal val rowStartSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.width(10.dp))
  }

  /**
   * Same placeholder at 150dp; the loading and error versions must keep matching sizes.
   */
  internal val screenshotLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = @Composable {
    // Sets both width and height to 150dp, and the default Fit scaling keeps the drawable's
    // proportions inside that square.
    Image(painter = painterResource(id = R.drawable.console), contentDescription = null, modifier = Modifier.size(150.dp))
  }

  /**
   * This is the error counterpart of the loading placeholder. Its Error state argument is not
   * read.
   */
  internal val screenshotError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = @Composable {
    Image(painter = painterResource(id = R.drawable.console), contentDescription = null, modifier = Modifier.size(150.dp))
  }

  /**
   * Same 10dp width as rowStartSpacer, held as a separate value so each end can be changed alone.
   */
  internal val rowEndSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.width(10.dp))
  }

  internal val featuresHeader: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(text = stringResource(R.string.features), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall)
  }

  internal val systemRequirementsHeader: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(text = stringResource(R.string.system_requirements), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall)
  }
}
