package com.pelrora.gdealz.util

/**
 * name is an English key, code the language tag, displayLanguage the name in that language.
 */
data class Language(
    val name: String,
    val code: String,
    val displayLanguage: String
)
