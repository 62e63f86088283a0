/*
 * Holds the Fav tab's fixed composable slot contents: 10dp spacers for the games and stores lists,
 * the console fallback for image loading and error states, the first store's item, and the delete
 * icon and delete-all button content. Each is a val on a singleton object, so a caller passing one
 * as a slot parameter hands over the same instance on every composition. None keeps state of its
 * own. firstStoreItem reads StoreUtil.stores each time it is composed, not when the object is
 * created.
 */
package com.pelrora.gdealz.ui.tab.fav

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R
import com.pelrora.gdealz.util.StoreUtil

/**
 * The Fav tab's lambdas for Composable parameters, held once so that they can be referenced as
 * static fields instead of allocating new instances every time they are used.
 */
public object FavTabLambdas {
  /**
   * A lazy list item that only adds 10dp of vertical space; the other LazyItemScope spacers here
   * are identical.
   */
  internal val gamesTopSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
  }

  /**
   * Draws the same 10dp gap as gamesTopSpacer but is kept as a separate instance, so either one
   * can be changed without touching the other.
   */
  internal val gamesBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
  }

  /**
   * Shown while the async image loads, filling its bounds with the console drawable; the null
   * description keeps screen readers from announcing it.
   */
  internal val imageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
      { _ ->
    Image(
        painter = painterResource(R.drawable.console),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
    )
  }

  /**
   * first() throws NoSuchElementException if StoreUtil.stores is empty, so this needs at least one
   * store.
   */
  internal val firstStoreItem: @Composable () -> Unit = {
    StoreItems(store = StoreUtil.stores.first())
  }

  /**
   * The stores list has its own 10dp spacers, so changing these leaves the games list as it is.
   */
  internal val storesTopSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
  }

  /**
   * Uses the same console drawable as the loading state, so a failed load looks the same as one
   * still in progress.
   */
  internal val imageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
      { _ ->
    Image(
        painter = painterResource(R.drawable.console),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
    )
  }

  /**
   * Shows the icon alone with no text, so its "delete" description is the only label screen
   * readers get for it.
   */
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.delete),
        contentDescription = "delete",
    )
  }

  /**
   * The icon comes before the delete-all label in the row, in that order.
   */
  internal val deleteAllButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.delete),
        contentDescription = "back",
    )
    Text(stringResource(R.string.delete_all))
  }

  /**
   * Closing spacer of the stores list, drawn the same as storesTopSpacer.
   */
  internal val storesBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
  }
}
