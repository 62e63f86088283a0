/*
 * Genre id and description, read by Gson from the JSON keys "id" and "description".
 */
package com.pelrora.gdealz.models

import com.google.gson.annotations.SerializedName

data class Genres(
    @SerializedName("id") val id :String?=null,
    @SerializedName("description")val description : String?=null
)
