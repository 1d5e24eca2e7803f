/*
 * Mirrors the client library's StoreItem as a Kotlin data class and converts between the two field
 * by field. obtainStoreItem copies a StoreItem into a new LocalStoreItem, and toStoreItem builds a
 * StoreItem back from the local values.
 */
package com.ixveren.v2vpn.datamodel

import v2vpn_client.StoreItem

data class LocalStoreItem(
    var storeItemId: Int,
    var skuId: String,
    var skuType: Int,
    var price: Float,
    var periodType: Int,
    var trafficBytes: Long
) {
    companion object {
        fun obtainStoreItem(item: StoreItem): LocalStoreItem {
            return LocalStoreItem(
                item.storeItemId,
                item.skuId,
                item.skuType,
                item.price,
                item.periodType,
                item.trafficBytes
            )
        }
    }

    /**
     * Creates a new StoreItem on each call and sets all six fields from this object.
     */
    fun toStoreItem(): StoreItem {
        val storeItem = StoreItem()
        storeItem.storeItemId = storeItemId
        storeItem.skuId = skuId
        storeItem.skuType = skuType
        storeItem.price = price
        storeItem.periodType = periodType
        storeItem.trafficBytes = trafficBytes

        return storeItem
    }
}
