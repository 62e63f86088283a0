/*
 * Holds the fixed list of languages the app offers, each with an English key, a language tag and
 * its own name; getAppLanguages returns that same list.
 */
package com.pelrora.gdealz.util

/**
 * Order matters: the first entry is the default used by every language fallback.
 */
private val appLanguages = listOf(
    Language("english", "en","English"),
    Language("russian","ru", "Русский"),
    Language("hindi", "hi","हिन्दी"),
    Language("german", "de","Deutsch"),
    Language("french", "fr","Français"),
    Language("japanese", "ja","日本語"),
    Language("korean", "ko","한국어"),
    Language("bengali", "bn","বাংলা"),
)

fun getAppLanguages() = appLanguages
