/*
 * Turns currency codes and numeric amounts into display strings for prices. A fixed table maps
 * each code to the prefix shown before an amount. formatAmount renders a number with US-style
 * grouping and two decimals. formatPrice applies the same rendering to text that parses as a
 * number. getCurrencyAndAmount joins a table lookup with formatAmount. The only state is the
 * read-only table, so calls can come in any order.
 */
package com.pelrora.gdealz.util

import com.pelrora.gdealz.models.deal.Price
import java.util.Locale

object CurrencyAndCountryUtil {

    /**
     * Keys are three-letter codes, matched case-sensitively, so "eur" finds nothing. Most codes
     * map to themselves; only some have a shorter symbol such as "€" or "A$".
     */
    private val currencySymbolMap = mapOf(
        "AED" to "AED",
        "AFN" to "AFN",
        "ALL" to "ALL",
        "AMD" to "AMD",
        "ANG" to "ANG",
        "AOA" to "AOA",
        "ARS" to "ARS",
        "AUD" to "A$",
        "AWG" to "AWG",
        "AZN" to "AZN",
        "BAM" to "BAM",
        "BBD" to "BBD",
        "BDT" to "BDT",
        "BGN" to "BGN",
        "BHD" to "BHD",
        "BIF" to "BIF",
        "BMD" to "BMD",
        "BND" to "BND",
        "BOB" to "BOB",
        "BRL" to "R$",
        "BSD" to "BSD",
        "BTN" to "BTN",
        "BWP" to "BWP",
        "BYN" to "BYN",
        "BZD" to "BZD",
        "CAD" to "CA$",
        "CDF" to "CDF",
        "CHF" to "CHF",
        "CLP" to "CLP",
        "CNY" to "CN¥",
        "COP" to "COP",
        "CRC" to "CRC",
        "CUC" to "CUC",
        "CUP" to "CUP",
        "CVE" to "CVE",
        "CZK" to "CZK",
        "DJF" to "DJF",
        "DKK" to "DKK",
        "DOP" to "DOP",
        "DZD" to "DZD",
        "EGP" to "EGP",
        "ERN" to "ERN",
        "ETB" to "ETB",
        "EUR" to "€",
        "FJD" to "FJD",
        "FKP" to "FKP",
        "GBP" to "£",
        "GEL" to "GEL",
        "GHS" to "GHS",
        "GIP" to "GIP",
        "GMD" to "GMD",
        "GNF" to "GNF",
        "GTQ" to "GTQ",
        "GYD" to "GYD",
        "HKD" to "HK$",
        "HNL" to "HNL",
        "HRK" to "HRK",
        "HTG" to "HTG",
        "HUF" to "HUF",
        "IDR" to "IDR",
        "ILS" to "₪",
        "INR" to "₹",
        "IQD" to "IQD",
        "IRR" to "IRR",
        "ISK" to "ISK",
        "JMD" to "JMD",
        "JOD" to "JOD",
        "JPY" to "¥",
        "KES" to "KES",
        "KGS" to "KGS",
        "KHR" to "KHR",
        "KMF" to "KMF",
        "KPW" to "KPW",
        "KRW" to "₩",
        "KWD" to "KWD",
        "KYD" to "KYD",
        "KZT" to "KZT",
        "LAK" to "LAK",
        "LBP" to "LBP",
        "LKR" to "LKR",
        "LRD" to "LRD",
        "LSL" to "LSL",
        "LYD" to "LYD",
        "MAD" to "MAD",
        "MDL" to "MDL",
        "MGA" to "MGA",
        "MKD" to "MKD",
        "MMK" to "MMK",
        "MNT" to "MNT",
        "MOP" to "MOP",
        "MRO" to "MRO",
        "MUR" to "MUR",
        "MVR" to "MVR",
        "MWK" to "MWK",
        "MXN" to "MX$",
        "MYR" to "MYR",
        "MZN" to "MZN",
        "NAD" to "NAD",
        "NGN" to "NGN",
        "NIO" to "NIO",
        "NOK" to "NOK",
        "NPR" to "NPR",
        "NZD" to "NZ$",
        "OMR" to "OMR",
        "PAB" to "PAB",
        "PEN" to "PEN",
        "PGK" to "PGK",
        "PHP" to "₱",
        "PKR" to "PKR",
        "PLN" to "PLN",
        "PYG" to "PYG",
        "QAR" to "QAR",
        "RON" to "RON",
        "RSD" to "RSD",
        "RUB" to "RUB",
        "RWF" to "RWF",
        "SAR" to "SAR",
        "SBD" to "SBD",
        "SCR" to "SCR",
        "SDG" to "SDG",
        "SEK" to "SEK",
        "SGD" to "SGD",
        "SHP" to "SHP",
        "SLL" to "SLL",
        "SOS" to "SOS",
        "SRD" to "SRD",
        "SSP" to "SSP",
        "STD" to "STD",
        "SVC" to "SVC",
        "SYP" to "SYP",
        "SZL" to "SZL",
        "THB" to "THB",
        "TJS" to "TJS",
        "TMT" to "TMT",
        "TND" to "TND",
        "TOP" to "TOP",
        "TRY" to "TRY",
        "TTD" to "TTD",
        "TWD" to "NT$",
        "TZS" to "TZS",
        "UAH" to "UAH",
        "UGX" to "UGX",
        "USD" to "$",
        "UYU" to "UYU",
        "UZS" to "UZS",
        "VEF" to "VEF",
        "VND" to "₫",
        "VUV" to "VUV",
        "WST" to "WST",
        "XAF" to "FCFA",
        "XAG" to "XAG",
        "XAU" to "XAU",
        "XBA" to "XBA",
        "XBB" to "XBB",
        "XBC" to "XBC",
        "XBD" to "XBD",
        "XCD" to "EC\$",
        "XDR" to "XDR",
        "XOF" to "F\u202FCFA",
        "XPD" to "XPD",
        "XPF" to "CFPF",
        "XPT" to "XPT",
        "XSU" to "XSU",
        "XTS" to "XTS",
        "XUA" to "XUA",
        "XXX" to "¤",
        "YER" to "YER",
        "ZAR" to "ZAR",
        "ZMW" to "ZMW",
        "ZWL" to "ZWL"

    )
    /**
     * Returns the table itself rather than building a new map on each call.
     */
    fun getCurrencySymbolMap() = currencySymbolMap
    /**
     * A null amount gives the placeholder text instead of a number.
     */
    fun formatAmount(amount: Double?): String {
        if (amount == null) return "N/A"
        // Locale.US fixes the separators whatever the device locale is, so 1234.5 becomes
        // "1,234.50" and -0.126 becomes "-0.13".
        return String.format(Locale.US, "%,.2f", amount)
    }

    /**
     * Accepts raw price text, such as text from a server field, that may or may not be numeric.
     */
    fun formatPrice(price: String?): String {
        if (price == null) return "N/A"
        // Any text that Kotlin cannot parse as a Double gives null here, so "19.9" yields 19.9 and
        // "free" yields null.
        val amount = price.toDoubleOrNull()
        // Numeric text gets the same format as formatAmount, so "19.9" becomes "19.90".
        // Non-numeric text is returned unchanged rather than replaced.
        return if (amount != null) String.format(Locale.US, "%,.2f", amount) else price
    }

    /**
     * Builds the symbol and the number separately, then puts them together with no space between
     * them.
     */
    fun getCurrencyAndAmount(price: Price?): String {
        // A null price, a null currency or a code missing from the table all give "-".
        val currencySymbol = price?.currency?.let { currencySymbolMap[it] } ?: "-"
        val amount = formatAmount(price?.amount)
        // For example, EUR with 9.5 gives "€9.50". An unknown code with 9.5 gives "-9.50", and a
        // null price gives "-N/A".
        return "$currencySymbol$amount"
    }
}
