package app.util2

import app.storage.SessionStore

object ShareUtils {
    // Appends the current user's track id and the share source to the url
    fun buildShareUrl(
        shareDescription: String,
        url: String,
        flag: String
    ): String {
        // If the url already has a query, '&' is used as the separator, otherwise '?'. With no user,
        // trackId is empty.
        return if (url.contains("?")) {
            shareDescription + url + "&srcTrackId=" +
                (SessionStore.userInfo?.trackId.orEmpty()) + "&utm_source=" + flag
        } else {
            shareDescription + url + "?srcTrackId=" +
                (SessionStore.userInfo?.trackId.orEmpty()) + "&utm_source=" + flag
        }
    }
}
