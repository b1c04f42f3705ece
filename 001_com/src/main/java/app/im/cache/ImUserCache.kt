package app.im.cache

import com.sydetra.aiclassroom.live.im.bean.ImUserInfo

object ImUserCache {

    object ImUserStore {
        fun getCurrentUserId(): String {
            return currentUserId
        }

        fun isUserInfoOutdated(productId: Long, userId: String): Boolean {
            val userInfo = userInfoMap[userId]
            // This is false for unknown users. It is true only when the stored timestamp is below
            // productId.
            return userInfo != null && productId > userInfo.timestamp
        }

        fun needsRefresh(): Boolean {
            // The interval is in seconds and the clock in milliseconds. With an interval of 0,
            // this is true unless lastRefreshTime lies in the future.
            return System.currentTimeMillis() - lastRefreshTime >= refreshIntervalSeconds * 1000
        }

        fun findUserInfo(userId: String): ImUserInfo? {
            return userInfoMap[userId]
        }

        fun isStillValid(timestamp: Long): Boolean {
            // With a validity of 0, only timestamps in the future count as valid.
            return System.currentTimeMillis() - timestamp < cacheValiditySeconds * 1000
        }

        fun putUserInfo(userId: String, userInfo: ImUserInfo) {
            userInfoMap[userId] = userInfo
        }

        /** The group leader, whose rows wear the head cap (ChatUIKitRow). */
        fun getHeadCapUserId(): String = headCapUserId

        fun getUserInfo(userId: String): ImUserInfo? {
            return userInfoMap[userId]
        }
    }

    var currentUserId = ""

    /** Set from the room's seats (LiveImFragment): the leader's student id. */
    var headCapUserId = ""

    val userInfoMap = mutableMapOf<String, ImUserInfo>()

    var cacheValiditySeconds: Int = 0

    var retryCount: Int = 0

    var refreshIntervalSeconds: Int = 0

    var lastRefreshTime: Long = 0
}
