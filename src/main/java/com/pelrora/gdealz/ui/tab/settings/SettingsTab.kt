/*
 * Draws the settings screen: a list with language and country rows, two link buttons and a
 * disclaimer, plus a dialog for each row. Tapping a row only sets a remembered flag; the dialog is
 * composed while that flag is true and clears it on dismiss or selection. The language dialog
 * applies its choice through AppLocaleManager and reads the code back. The country dialog sends
 * the chosen key to the view model, whose country flow feeds the row text.
 */
package com.pelrora.gdealz.ui.tab.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.pelrora.gdealz.R
import com.pelrora.gdealz.ui.composables.ChooseCountryDialog
import com.pelrora.gdealz.util.AppLocaleManager
import com.pelrora.gdealz.util.Country
import com.pelrora.gdealz.util.getAppLanguages

@Composable
fun SettingsScreen(navController: NavHostController, viewModel: SettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Kept as State and read through .value inside the row, so the flow value is read only where
    // that text is composed.
    val country = viewModel.country.collectAsStateWithLifecycle()
    // Read from AppLocaleManager once and then changed only by the confirm button, so a language
    // changed elsewhere does not show here until this screen is recreated.
    var languageCode by remember {
        mutableStateOf(AppLocaleManager.getLanguageCode(context))
    }
    var isLanguageDialogOpen by remember {
        mutableStateOf(false)
    }
    var isChooseCountryDialogOpen by remember {
        mutableStateOf(false)
    }
    // Both links are set in strings.xml; while one is empty its button does nothing.
    val issueLink = stringResource(R.string.raise_a_issue_link)
    val coffeeLink = stringResource(R.string.buy_me_a_coffee_link)

    Scaffold(
        topBar = SettingsTabLambdas.topBar,
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        if (isLanguageDialogOpen) {
            val languages = getAppLanguages()
            // Starts from the applied language each time the dialog opens.
            val selectedLanguageCode = remember {
                mutableStateOf(languageCode)
            }
            Dialog(onDismissRequest = { isLanguageDialogOpen = false }) {
                Card {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // Takes selectedLanguageCode, so the rows and the confirm button share one
                        // selection, which confirm reads.
                        val languageContent = LanguageItemContent(languages, selectedLanguageCode)
                        // weight(1f, fill = false) lets the list shrink to its content but stops
                        // it growing once it would push the confirm button out of the card.
                        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                            // count is languages.size, so every index given to the key, type and
                            // content lambdas is a valid position in languages.
                            items(
                                count = languages.size,
                                key = LanguageItemKey({ it.code }, languages),
                                contentType = LanguageItemContentType(LanguageItemsNullContentType, languages)
                            ) { languageContent(this, it) }
                        }
                        // Confirm applies the selection, then reads the code back from
                        // AppLocaleManager rather than reusing the selection, so the row shows
                        // what the manager actually holds; after that the dialog closes.
                        Button(
                            onClick = {
                                AppLocaleManager.changeLanguage(context, selectedLanguageCode.value)
                                languageCode = AppLocaleManager.getLanguageCode(context)
                                isLanguageDialogOpen = false
                            },
                            modifier = Modifier.align(Alignment.End),
                            content = SettingsTabLambdas.confirmButtonContent
                        )
                    }
                }
            }
        }
        // query is remembered inside this branch, so it is dropped when the dialog closes and
        // starts empty the next time it opens.
        if (isChooseCountryDialogOpen) {
            var query by remember {
                mutableStateOf("")
            }
            Dialog(onDismissRequest = { isChooseCountryDialogOpen = false }) {
                // The fixed 500dp height gives the weighted country list below a bounded space to
                // fill.
                Card(modifier = Modifier.height(500.dp)) {
                    OutlinedTextField(
                        value = query,
                        onValueChange = { query = it },
                        placeholder = SettingsTabLambdas.searchPlaceholder,
                        singleLine = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    )
                    // Filters on each country's display value, ignoring case, and is recomputed
                    // whenever the query changes. The key is what gets stored.
                    ChooseCountryDialog(
                        modifier = Modifier.weight(1f),
                        countries = Country.entries.filter { it.value.contains(query, ignoreCase = true) },
                        onCountrySelected = {
                            viewModel.updateCountry(it.key)
                            isChooseCountryDialogOpen = false
                        })
                }
            }
        }
        // innerPadding goes on the list itself and contentPadding adds 16dp inside it, so rows sit
        // 16dp in from the scaffold's bounds.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The supporting text is the display name for the current languageCode, so it changes
            // as soon as confirm sets the code.
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.language)) },
                    supportingContent = {
                        Text(AppLocaleManager.getLanguageFromCode(languageCode).displayLanguage)
                    },
                    trailingContent = SettingsTabLambdas.forwardArrowIcon,
                    modifier = Modifier.clickable { isLanguageDialogOpen = true }
                )
            }
            item {
                // The stored value must be a Country entry name, because valueOf throws
                // IllegalArgumentException for any other string. A null value shows the
                // not-available text.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.choose_country)) },
                    supportingContent = {
                        Text(country.value?.let { Country.valueOf(it).value } ?: stringResource(R.string.not_available))
                    },
                    trailingContent = SettingsTabLambdas.forwardArrowIcon,
                    modifier = Modifier.clickable { isChooseCountryDialogOpen = true }
                )
            }
            item {
                Button(
                    onClick = { if (issueLink.isNotEmpty()) uriHandler.openUri(issueLink) },
                    modifier = Modifier.fillMaxWidth(),
                    content = SettingsTabLambdas.raiseAnIssueButtonContent
                )
            }
            item {
                Button(
                    onClick = { if (coffeeLink.isNotEmpty()) uriHandler.openUri(coffeeLink) },
                    modifier = Modifier.fillMaxWidth(),
                    content = SettingsTabLambdas.buyMeACoffeeButtonContent
                )
            }
            item(content = SettingsTabLambdas.disclaimerItem)
        }
    }
}
