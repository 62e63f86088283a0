/*
 * Hands the Settings screen the repository's stored country as a StateFlow and passes each change
 * straight back to the repository, which holds the only copy.
 */
package com.pelrora.gdealz.ui.tab.settings

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repository: SettingsRepository
) : ViewModel() {

    // The same stored country the Deals tab reads.
    val country: StateFlow<String?> = repository.country

    fun updateCountry(countryCode: String) = repository.updateCountry(countryCode)
}
