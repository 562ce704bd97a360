package app.core.common.media.player;

import com.selrevik.video.module.video.FSMediaPlayer;

/**
 * Releases the native player; run off the main thread.
 */
public class PlayerReleaseTask implements Runnable {
    public final FSMediaPlayer mediaPlayer;

    public PlayerReleaseTask(FSMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        mediaPlayer.player.release();
    }
}
