/*
 * Entry screen: once the base class has injected it during super.onCreate, it sets the themed
 * navigation graph as content.
 */
package com.pelrora.gdealz.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.pelrora.gdealz.db.PreferenceManager
import com.pelrora.gdealz.navigation.NavGraph
import com.pelrora.gdealz.ui.theme.GDealzTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GDealzTheme {
                // rememberNavController keeps one controller across recompositions, so the back
                // stack survives them.
                NavGraph(rememberNavController())
            }
        }
    }
}
