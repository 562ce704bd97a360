/*
 * Receives a player failure as the FSMediaPlayer state paired with the exception.
 */
package app.core.common.media.player;

import com.selrevik.video.module.video.FSMediaPlayer;

public interface PlayerErrorListener {
    void onError(FSMediaPlayer.State state, Exception e);
}
