package com.pelrora.gdealz.models

/**
 * Shared screen state: loading, the loaded data, or an error message to show.
 */
data class UiState<T>(
    val isLoading: Boolean = false,
    val data: T? = null,
    val error: String? = null
)
