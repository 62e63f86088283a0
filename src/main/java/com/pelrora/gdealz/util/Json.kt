/*
 * Shared JSON setup: writes default values, ignores unknown keys, and produces compact output.
 */
package com.pelrora.gdealz.util

import kotlinx.serialization.json.Json

val json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
    prettyPrint = false
}
