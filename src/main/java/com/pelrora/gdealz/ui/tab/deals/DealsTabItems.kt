/*
 * Thin LazyItemScope extensions that pass their own item scope as the receiver to the stored
 * lambdas. Each call therefore reuses one shared lambda instance.
 */
package com.pelrora.gdealz.ui.tab.deals

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The list rows of DealsTab; their bodies are the lambdas of DealsTabLambdas.

@Composable
fun LazyItemScope.LoadingPlaceholder() = DealsTabLambdas.loadingPlaceholderItem(this, 0)

/**
 * Despite its name, this draws the no_deals_found message.
 */
@Composable
fun LazyItemScope.ComingSoon() = DealsTabLambdas.noDealsFoundItem(this)

@Composable
fun LazyItemScope.LoadingMoreIndicator() = DealsTabLambdas.loadingMoreItem(this)

@Composable
fun LazyItemScope.ErrorOccurredComposable() =
    DealsTabLambdas.errorOccurredItem(this)
