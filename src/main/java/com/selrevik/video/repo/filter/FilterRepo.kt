/*
 * Creates one filter API from the shared Retrofit client on first use and passes the condition
 * request straight to it.
 */
package com.selrevik.video.repo.filter

import app.network2.ApiClient
import app.api.service.FilterApi
import com.selrevik.video.http.response.filter.FilterConditionResponse

object FilterRepo {
    internal val api = ApiClient.retrofit.create(FilterApi::class.java)

    suspend fun getFilterCondition(): FilterConditionResponse {
        return api.getFilterCondition()
    }
}
