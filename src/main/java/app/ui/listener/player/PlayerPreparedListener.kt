/*
 * When the player is prepared, sizes the renderer to the screen width with a 16:9 height. For
 * example, a 1080 px wide screen gives 1080 × 607, since the integer division drops the .5.
 */
package app.ui.listener.player

import com.selrevik.video.activity.detail.PlayerDetailActivity
import app.util.CoreUtils
import tv.danmaku.ijk.media.player.IMediaPlayer

class PlayerPreparedListener(val activity: PlayerDetailActivity) : IMediaPlayer.OnPreparedListener {
    override fun onPrepared(iMediaPlayer: IMediaPlayer) {
        PlayerDetailActivity.updateRendererSize(
            activity,
            CoreUtils.getScreenWidth(),
            CoreUtils.getScreenWidth() * 9 / 16
        )
    }
}
