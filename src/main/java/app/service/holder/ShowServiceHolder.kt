/*
 * Builds the ShowApi proxy once from ApiClient.retrofit when this object is first accessed.
 */
package app.service.holder

import app.network2.ApiClient
import app.api.service.ShowApi

object ShowServiceHolder {
    val showApi: ShowApi = ApiClient.retrofit.create(ShowApi::class.java)
}
