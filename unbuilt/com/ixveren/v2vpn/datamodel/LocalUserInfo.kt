/*
 * Builds a mutable local copy of a user's account and package data from the client library's
 * UserInfo, and keeps the session token alongside it because the token is supplied by the caller
 * rather than read from UserInfo.
 */
package com.ixveren.v2vpn.datamodel

import v2vpn_client.UserInfo

/**
 * Every field has an empty or zero default, so an instance can be created with no arguments.
 */
data class LocalUserInfo(
    var uuid: String = "",
    var token: String = "",
    var firebaseAccountId: String = "",
    var remainTrafficBytes: Long = 0,
    var sku: String = "",
    var packageStartTime: Long = 0,
    var packageEndTime: Long = 0,
    var lastActiveTime: Long = 0,
    var rewardedTimes: Int = 0,
    var packageResetDay: Int = 0
){


    companion object{
        fun obtainUserInfo(userInfo: UserInfo, token: String = ""): LocalUserInfo {
            val uuid = userInfo.uuid
            val firebaseAccountId = userInfo.firebaseAccountId
            val remainTrafficBytes = userInfo.remainTrafficBytes
            val sku = userInfo.sku
            val packageStartTime = userInfo.packageStartTime
            val packageEndTime = userInfo.packageEndTime
            val lastActiveTime = userInfo.lastActiveTime
            val rewardedTimes = userInfo.rewardedTimes
            // The source field packageResetDayOfMonth is stored in packageResetDay.
            val packageResetDayOfMonth = userInfo.packageResetDayOfMonth
            // Arguments are positional, so they must follow the constructor's declaration order;
            // swapping two String fields such as uuid and sku would still compile.
            return LocalUserInfo(
                uuid,
                token,
                firebaseAccountId,
                remainTrafficBytes,
                sku,
                packageStartTime,
                packageEndTime,
                lastActiveTime,
                rewardedTimes,
                packageResetDayOfMonth
            )
        }
    }

}
