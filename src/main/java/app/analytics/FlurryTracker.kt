/*
 * Starts the Flurry analytics SDK and holds events logged before its session is ready. initFlurry
 * builds the agent with a key chosen by the application's package name and registers a listener.
 * When that listener fires, it sets initialized, then replays both pending lists (plain event
 * names first, then events with parameters) before emptying them.
 */
package app.analytics

import android.content.Context
import app.config.AppConfig
import com.flurry.android.FlurryAgent

object FlurryTracker {
    val pendingKeys = ArrayList<String>()
    val pendingEvents = ArrayList<ParameterEvent>()

    @Volatile
    var initialized = false

    data class ParameterEvent(
        val eventId: String,
        val params: Map<String, String>
    )

    fun initFlurry() {
        // Once the SDK reports its session started, the events queued until then are sent.
        FlurryAgent.Builder().withListener {
            initialized = true
            pendingKeys.forEach { FlurryAgent.logEvent(it) }
            pendingEvents.forEach { FlurryAgent.logEvent(it.eventId, it.params) }
            pendingKeys.clear()
            pendingEvents.clear()
        }.build(
            AppConfig.appContext,
            getFlurryKey(AppConfig.config.app)
        )
    }

    // Each application variant reports to its own Flurry project
    private fun getFlurryKey(context: Context): String {
        // Matching is exact on the full package name, and any name not listed falls through to the
        // empty key.
        return when (context.packageName) {
            "com.selrevik.video" -> "FLURRY_API_KEY_8"
            "com.example.video" -> "FLURRY_API_KEY_1"
            "com.example.video2" -> "FLURRY_API_KEY_2"
            "com.example.video.if" -> "FLURRY_API_KEY_3"
            "com.example.video.alpha" -> "FLURRY_API_KEY_4"
            "com.example.video.beta" -> "FLURRY_API_KEY_5"
            "com.example.video.gamma" -> "FLURRY_API_KEY_6"
            "com.example.video.delta" -> "FLURRY_API_KEY_7"
            else -> ""
        }
    }
}
