/*
 * Signs each outgoing request and deciphers each response body. Common parameters (session key,
 * device, version, timestamp, user id) are merged with the request's own query, sorted by key,
 * joined into a salted string and hashed with MD5. The hash goes onto the URL as "sign" together
 * with the common parameters. The response is then read as hex, deciphered with the cipher, and
 * handed on as a new body with the same content type.
 */
package app.network2

import android.provider.Settings
import android.util.Log
import app.config.AppConfig
import app.storage.SessionStore
import app.util2.KeyCipher
import com.selrevik.video.util.SystemManager
import app.util.CoreUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

class SigningInterceptor : Interceptor {

    val cipher = KeyCipher("CIPHER_KEY_PLACEHOLDER")

    override fun intercept(chain: Interceptor.Chain): Response {
        // 获取当前请求
        var originalRequest = chain.request()

        val builder = originalRequest.newBuilder()
        val httpUrl = originalRequest.url().newBuilder()

        val queryNames = originalRequest.url().queryParameterNames()

        val params = HashMap<String, String>()


        params["market_id"] = AppConfig.processName
        // With no signed-in user the key is sent as an empty string; it is then left out of the
        // signature, since empty values are skipped.
        params["_key"] = SessionStore.userInfo?.key ?: ""
        // Any failure to read the id yields an empty device code rather than failing the request.
        params["device_code"] = try {
            Settings.System.getString(
                AppConfig.appContext.contentResolver, Settings.Secure.ANDROID_ID
            )
        } catch (e: Throwable) {
            ""
        }
        params["versioncode"] = AppConfig.config.versionCode.toString()
        params["app_version"] = AppConfig.config.versionName
        params["app_name"] = "com.example.video"
        params["platform"] = "2"
        params["_ts"] = System.currentTimeMillis().toString()
        params["oid"] = SystemManager.getInstance().oid
        // A missing user gives "0", which unlike an empty key is signed.
        params["user_id"] = (SessionStore.userInfo?.userId ?: 0).toString()

        // 参与签名的参数：公共参数加上原有的查询参数
        val signParams = HashMap(params)

        // Only the signature set takes the original query values; a name present in both keeps the
        // request's own value there.
        queryNames.forEach {
            signParams[it] = originalRequest.url().queryParameter(it)!!
        }

        val mapBody = HashMap<String, String>()

        val sb = StringBuffer()
        sb.append("__QUERY::")
        // TreeMap sorts keys ascending, so for a={1}, b={2} the string starts "__QUERY::a=1&b=2&".
        // The body map stays empty, so "__BODY::" is followed directly by "__KEY::".
        TreeMap(signParams).forEach { (key, value) ->
            if (!CoreUtils.isEmpty(key) && !CoreUtils.isEmpty(value) && key != "sign") {
                sb.append(key).append('=').append(value).append('&')
            }
        }
        sb.append("__BODY::")
        TreeMap(mapBody).forEach { (key, value) ->
            if (!CoreUtils.isEmpty(key) && !CoreUtils.isEmpty(value)) {
                sb.append(key).append('=').append(value).append('&')
            }
        }
        sb.append("__KEY::").append("SIGN_SALT_PLACEHOLDER")

        // 将请求的签名添加到查询参数中
        params["sign"] = md5Hex(sb.toString())!!.lowercase()

        // These are appended to the existing query rather than replacing it.
        for (key in params.keys) {
            httpUrl.addQueryParameter(key, params[key])
        }



        builder.url(httpUrl.build())

        originalRequest = builder.build()


        // 继续处理请求
        val response = chain.proceed(originalRequest)
        // bytes() reads the whole body into memory and closes it, which is why a fresh body has to
        // be built below.
        var data = response.body()!!.bytes()

        // A body that is not enciphered hex (an error page, say) is passed on as it came
        var newData = data.toString(Charsets.UTF_8)
        try {
            val hexBytes = newData.toByteArray(Charset.defaultCharset())
            val length = hexBytes.size
            val encrypted = ByteArray(length / 2)

            // 每两个字符转换为一个字节
            for (i in hexBytes.indices step 2) {
                val hexPair = String(hexBytes, i, 2)
                encrypted[i / 2] = hexPair.toInt(16).toByte()
            }
            data = cipher.delegate.doFinal(encrypted)
            newData = data.toString(Charset.defaultCharset())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 构造新的 Response
        return response.newBuilder()
            .body(ResponseBody.create(response.body()!!.contentType(), newData.toByteArray()))
            .build()

    }

    /**
     * Returns 32 lowercase hex digits. Each byte is masked to 0..255 and padded, so 0x0a becomes
     * "0a". Null comes back only when MD5 is unavailable.
     */
    fun md5Hex(s: String): String? {
        val digest: MessageDigest
        val bytes = s.toByteArray(Charset.defaultCharset())
        try {
            // MD5算法
            digest = MessageDigest.getInstance("MD5")
        } catch (ex: NoSuchAlgorithmException) {
            Log.e("MD5Utils", "get file md5 failed", ex)
            return null
        }
        digest.update(bytes)
        val result = digest.digest()
        val hex = StringBuilder(result.size * 2)
        for (b in result) {
            var hexstring = Integer.toHexString(b.toInt() and 0xFF)
            if (hexstring.length == 1) {
                hexstring = "0$hexstring"
            }
            hex.append(hexstring)
        }
        val digestHex = hex.toString()
        digest.reset()
        return digestHex
    }


}
