/*
 * Supplies the service base URLs and the IsThereAnyDeal key, and converts the two date styles that
 * the APIs send into one display form.
 */
package com.pelrora.gdealz.network

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ApiConst {

    // Each setting is a JVM system property whose default is the real service.
    val cheapSharkUrl: String
        get() = System.getProperty("gdealz.cheapshark.url", "https://www.cheapshark.com/api/1.0/")
    /**
     * Being get() properties, these re-read System.getProperty on every access rather than once.
     */
    val isThereAnyDealUrl: String
        get() = System.getProperty("gdealz.itad.url", "https://api.isthereanydeal.com/")
    val gamerPowerUrl: String
        get() = System.getProperty("gdealz.gamerpower.url", "https://www.gamerpower.com/api/")
    val steamUrl: String
        get() = System.getProperty("gdealz.steam.url", "https://store.steampowered.com/api/")
    val isThereAnyDealKey: String
        get() = System.getProperty("gdealz.itad.key", "")

    /**
     * Takes CheapShark's release date (Unix seconds as text, 0 meaning unknown) or GamerPower's
     * "yyyy-MM-dd HH:mm:ss". Gives "15 Jul 2023"; null for null, "N/A" or anything else unparsable.
     */
    fun getFormattedDate(date: String?): String? {
        // Empty or whitespace-only input gives null before either format is tried.
        if (date.isNullOrBlank()) return null
        // The month abbreviation follows the device locale, so it reads "Jul" only in English
        // locales.
        val output = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        // Digits take the seconds path, for example "1689379200" becomes 1689379200000 ms, which
        // formats as "15 Jul 2023" in UTC.
        val seconds = date.toLongOrNull()
        if (seconds != null) {
            // Negative values are treated like 0 and give null.
            if (seconds <= 0) return null
            // UTC keeps a date stored as midnight UTC from shifting to the day before in western
            // zones.
            output.timeZone = TimeZone.getTimeZone("UTC")
            return output.format(Date(seconds * 1000))
        }
        return try {
            // Parsing and formatting both use the default zone, so the day is kept. Text after the
            // matched pattern is ignored, and a failed parse throws into the catch.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)?.let { output.format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
