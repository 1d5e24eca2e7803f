/*
 * Wraps a list of LocalStoreItem values as one cacheable object.
 */
package com.ixveren.v2vpn.datamodel

data class StoreItemCache(
    var storeItems: List<LocalStoreItem>
)
