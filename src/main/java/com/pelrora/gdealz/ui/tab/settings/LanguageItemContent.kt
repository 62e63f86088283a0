/*
 * Draws one clickable language row for a lazy list, taking the language at the given index.
 * Clicking writes that language's code into a shared MutableState. Every row compares the state to
 * its own code, so only the last clicked row shows as selected.
 */
package com.pelrora.gdealz.ui.tab.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrora.gdealz.util.Language

// One selectable row of the language dialog: a radio button and the language name.
class LanguageItemContent(
    private val items: List<Language>,
    private val selectedLanguageCode: MutableState<String>
) {
    /**
     * Because invoke is an operator, an instance can be called like a function with a scope and an
     * index.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]
        // The row and the radio button set the same code, so a tap anywhere on the row selects it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { selectedLanguageCode.value = item.code },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selectedLanguageCode.value == item.code,
                onClick = { selectedLanguageCode.value = item.code }
            )
            Text(
                text = item.displayLanguage
            )
        }
    }
}
