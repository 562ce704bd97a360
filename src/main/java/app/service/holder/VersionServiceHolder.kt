/*
 * Builds the VersionApi proxy once from ApiClient.retrofit when this object is first accessed.
 */
package app.service.holder

import app.network2.ApiClient
import app.api.service.VersionApi

object VersionServiceHolder {
    val versionApi: VersionApi = ApiClient.retrofit.create(VersionApi::class.java)
}
