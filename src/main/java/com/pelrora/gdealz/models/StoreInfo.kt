/*
 * Describes a CheapShark store, whose id and name are the only non-null fields, along with its
 * activity flag and images.
 */
package com.pelrora.gdealz.models

/**
 * One entry of CheapShark's stores list. isActive is 1 or 0; image values are paths on the
 * CheapShark host, starting with a slash.
 */
data class StoreInfo(
    val storeID: String,
    val storeName: String,
    val isActive: Int?,
    val images: StoreImages?
)

data class StoreImages(
    val banner: String?,
    val logo: String?,
    val icon: String?
)
