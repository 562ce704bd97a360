/*
 * Builds the HomeApi proxy once from ApiClient.retrofit when this object is first accessed.
 */
package app.service.holder.feed

import app.network2.ApiClient
import app.api.service.HomeApi

object HomeServiceHolder {

    val homeApi: HomeApi = ApiClient.retrofit.create(HomeApi::class.java)

}
