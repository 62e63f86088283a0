package com.pelrora.gdealz.ui.tab.deals

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The list rows of DealsTab; their bodies are the committed lambdas.

@Composable
fun LazyItemScope.LoadingPlaceholder() = ComposableSingletonsDealsTabKt.`lambda$-227346607`(this, 0)

@Composable
fun LazyItemScope.ComingSoon() = ComposableSingletonsDealsTabKt.`lambda$-342521365`(this)

@Composable
fun LazyItemScope.LoadingMoreIndicator() = ComposableSingletonsDealsTabKt.`lambda$1422162367`(this)

@Composable
fun LazyItemScope.ErrorOccurredComposable() =
    ComposableSingletonsDealsTabKt.`lambda$-192913176`(this)
