/*
 * Builds the app's single OkHttp client and the Retrofit instances that share it. Application
 * interceptors run in the order added, so the signing interceptor wraps the logging one: the log
 * shows the signed URL but the response before it is deciphered. The setting and user instances
 * come from newBuilder on the main Retrofit, so they reuse its client and Gson converter and
 * change only the base URL.
 */
package app.network2

import app.config.AppConfig
import app.config.StoragePaths
import com.google.gson.Gson
import com.tencent.mars.xlog.Log
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Logger
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object ApiClient {
    private val loggingInterceptor = HttpLoggingInterceptor(HttpLogger).apply {
        setLevel(
            if (AppConfig.isDebug) {
                HttpLoggingInterceptor.Level.HEADERS
            } else {
                // Release builds log nothing: the signed URLs carry the session key, user id and device id
                HttpLoggingInterceptor.Level.NONE
            }
        )
    }

    private val signingInterceptor = SigningInterceptor()

    /**
     * Responses are cached on disk under StoragePaths.cacheDir, capped at 10 * 1024 * 1024 =
     * 10,485,760 bytes.
     */
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS) // 设置连接超时
        .readTimeout(15, TimeUnit.SECONDS) // 设置读取超时
        .writeTimeout(15, TimeUnit.SECONDS) // 设置写入超时
        .cache(Cache(File(StoragePaths.cacheDir), 10 * 1024 * 1024L))
        // 将签名拦截器添加到 OkHttpClient
        .addInterceptor(signingInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    private val gson: Gson = Gson()
    // The system property "video.api.url" (e.g. http://127.0.0.1:8080/) points every base URL at another server
    private fun baseUrl(default: String) = System.getProperty("video.api.url", default)
    // Retrofit 实例
    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl(baseUrl("https://api.service.example/")).client(okHttpClient).addConverterFactory(
            GsonConverterFactory.create(
                gson
            )
        ).build()


    /**
     * The "setting/" suffix is appended to the default or property value as is, so an overriding
     * property value must end in "/" for Retrofit to accept the joined URL.
     */
    var settingRetrofit: Retrofit = retrofit.newBuilder().baseUrl(
        baseUrl("http://203.0.113.10:8080/") + "setting/"
    ).build()

    var userRetrofit: Retrofit = retrofit.newBuilder().baseUrl(
        baseUrl("http://203.0.113.10:8080/") + "user/"
    ).build()

    private object HttpLogger : Logger {
        override fun log(message: String) {
            Log.d("OkHttpLogging", message)
        }
    }
}
