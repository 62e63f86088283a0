/*
 * Sets and reads the per-app locale, using the platform LocaleManager on Android 13 and later and
 * AppCompatDelegate on older versions. Reads fall back to the first entry of getAppLanguages()
 * when no locale is found or the lookup throws, and getLanguageFromCode maps a code to its
 * Language with the same fallback.
 */
package com.pelrora.gdealz.util

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

object AppLocaleManager {

    fun changeLanguage(context: Context, languageCode: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            val systemService = context.getSystemService(LocaleManager::class.java)

            // If the service lookup returns null, the safe call skips the change without any
            // error.
            systemService?.applicationLocales =
                LocaleList.forLanguageTags(languageCode)

        } else {

            val appLocales =
                LocaleListCompat.forLanguageTags(languageCode)

            AppCompatDelegate.setApplicationLocales(appLocales)
        }

    }

    fun getLanguageCode(context: Context):String{
        return try {
            val languageCode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.getSystemService(LocaleManager::class.java)?.applicationLocales?.get(0)
                } else {
                    AppCompatDelegate.getApplicationLocales().get(0)
                }
            // Only the language subtag is returned, so a stored "en-US" yields "en"; a missing
            // locale gives the default.
            languageCode?.language ?: getDefaultLanguageCode()
        }catch (exception:Exception){
            getDefaultLanguageCode()
        }
    }

    private fun getDefaultLanguageCode(): String {
        return getAppLanguages().first().code
    }

    fun getLanguageFromCode(languageCode:String):Language{
        return getAppLanguages().find { it.code == languageCode} ?: getAppLanguages().first()
    }

}
