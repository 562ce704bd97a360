/*
 * Builds the AcceleratorApi proxy once from ApiClient.retrofit when this object is first accessed.
 */
package app.service.holder.feed

import app.network2.ApiClient
import app.api.service.AcceleratorApi

object AcceleratorServiceHolder {
    val acceleratorApi: AcceleratorApi =
        ApiClient.retrofit.create(AcceleratorApi::class.java)
}
