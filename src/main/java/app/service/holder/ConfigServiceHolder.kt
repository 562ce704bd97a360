/*
 * Builds the ConfigApi proxy once from ApiClient.retrofit when this object is first accessed.
 */
package app.service.holder

import app.network2.ApiClient
import app.api.service.ConfigApi

object ConfigServiceHolder {
    val configApi: ConfigApi = ApiClient.retrofit.create(ConfigApi::class.java)
}
