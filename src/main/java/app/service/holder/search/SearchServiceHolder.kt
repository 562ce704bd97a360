/*
 * Builds the SearchApi proxy once from ApiClient.retrofit when this object is first accessed.
 */
package app.service.holder.search

import app.network2.ApiClient
import app.api.service.SearchApi

object SearchServiceHolder {

    val searchApi: SearchApi = ApiClient.retrofit.create(SearchApi::class.java)

}
