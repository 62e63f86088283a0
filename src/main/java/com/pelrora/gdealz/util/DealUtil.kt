/*
 * Two helpers for deal rows: one turns retail and sale price strings into a rounded discount
 * percent, the other turns a giveaway end time into active, ended or unknown.
 */
package com.pelrora.gdealz.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Discount in whole percent; 0 when a price is not a number or the retail price is not positive.
 */
fun calculatePercentage(retailPrice: String, salePrice: String): Int {
    val retail = retailPrice.toDoubleOrNull() ?: return 0
    val sale = salePrice.toDoubleOrNull() ?: return 0
    if (retail <= 0) return 0
    // For 19.99 and 9.99: 10.00 / 19.99 × 100 = 50.03, rounded to 50; a sale above retail gives a
    // negative percent.
    return ((retail - sale) / retail * 100).roundToInt()
}

/**
 * For GamerPower's "yyyy-MM-dd HH:mm:ss": true while the end lies ahead, false once it has
 * passed, null for "N/A" or anything else that does not parse.
 */
fun getStatusFromEndDate(endDate: String): Boolean? {
    val end = try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(endDate)
    } catch (e: Exception) {
        null
    } ?: return null
    return end.after(Date())
}
