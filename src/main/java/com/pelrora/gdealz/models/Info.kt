/*
 * A game's title, Steam app id and thumbnail, each possibly null.
 */
package com.pelrora.gdealz.models

data class Info(
    val title: String?,
    val steamAppID: String?,
    val thumb: String?
)
