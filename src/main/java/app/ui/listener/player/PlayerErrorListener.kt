/*
 * On a player error, logs the player state and cause under the activity's log tag, shows a
 * play-error message, then releases the player. A null cause is logged as "null".
 */
package app.ui.listener.player

import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.module.video.FSMediaPlayer
import com.tencent.mars.xlog.Log
import app.util.CoreUtils

class PlayerErrorListener(val activity: PlayerDetailActivity) : app.core.common.media.player.PlayerErrorListener {
    override fun onError(playerState: FSMediaPlayer.State, cause: Exception?) {
        Log.e(
            PlayerDetailActivity.getLogTagOf(activity),
            "MediaPlayer error occur: $cause, state is: ${playerState.name}"
        )
        CoreUtils.showErrorRes(R.string.message_play_error)
        activity.releasePlayer()
    }
}
