/*
 * Wraps an IjkMediaPlayer, keeps its own State for it, and fans native callbacks out to listener
 * lists. prepare() installs the inner listener classes on the native player. Each of them sets the
 * wrapper state, tells the VideoControl stateListeners, then passes the raw event to the matching
 * ijk listener list. Control methods call the native player first; on an exception they go to
 * notifyError and leave state as it was. While the state is active, a main-thread Handler runs
 * updateProgress every 50 ms. A seek asked for before playback is active is held in
 * pendingSeekPosition and replayed when video rendering starts.
 */
package com.selrevik.video.module.video;

import android.os.Handler;
import android.os.Looper;

import com.renvizo.framework.util.SoLoader;

import app.core.common.media.player.PlayerErrorListener;
import app.core.common.media.player.VideoControl;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnBufferingUpdateListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnSeekCompleteListener;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * ijk player wrapper
 */
public class FSMediaPlayer {

    /**
     * The IjkMediaPlayer constructor takes SoLoader.INSTANCE::loadLibrary as its library loader.
     */
    public final IjkMediaPlayer player = new IjkMediaPlayer(SoLoader.INSTANCE::loadLibrary);
    /**
     * Callbacks iterate these plain ArrayLists directly, so a list should not be changed from
     * inside its own dispatch.
     */
    public final List<OnPreparedListener> preparedListeners = new ArrayList<>();
    public final List<OnSeekCompleteListener> seekCompleteListeners = new ArrayList<>();
    public final List<OnBufferingUpdateListener> bufferingListeners = new ArrayList<>();
    public final List<OnCompletionListener> completionListeners = new ArrayList<>();
    public final List<PlayerErrorListener> errorListeners = new ArrayList<>();
    public final List<OnInfoListener> infoListeners = new ArrayList<>();
    /**
     * These receive the higher-level events. In the inner listener classes they are notified
     * before the matching ijk listener list.
     */
    public final List<VideoControl> stateListeners = new ArrayList<>();
    /**
     * Runs on the main looper and drives the 50 ms progress loop. It is fully cleared in
     * notifyStarted and by IjkVideoView.release.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by this wrapper and IjkVideoView. The native player is queried only in
     * SeekCompleteListener.
     */
    public State state = State.NONE;
    /**
     * prepare() writes this into the native "start-on-prepared" option. PreparedListener also
     * reads it and calls start() when it is true.
     */
    public boolean startOnPrepared = false;
    /**
     * Zero means no deferred seek, so a deferred seek to 0 ms is not replayed.
     */
    public long pendingSeekPosition = 0;
    /**
     * Applied to the native volume again on every prepare().
     */
    public boolean muted;

    /**
     * The helper sets group these states differently: SEEKING counts as active but not as started
     * or prepared, and PREPARED is prepared but not active.
     */
    public enum State {
        NONE,
        // After setDataSource method, the player entered the idle state.
        IDLE,
        // After prepareAsync method, the player is in the preparing state.
        PREPARING,
        // OnPreparedListener's callback method, indicates that the player is now in the prepared state.
        PREPARED,
        // start method, the player is in the playing state.
        PLAYING,
        // pause method, the player is in the paused state.
        PAUSED,
        // During the seekTo method, the player is in a seek state.
        SEEKING,
        // OnCompletionListener's callback method, the player is now in the playback completion state.
        COMPLETED,
        // using the stop method, the player is in a stopped state.
        STOPPED,
        RESETED,
        // release method, the player is in the terminal state, if you want to continue playing subsequent operations, you should create a new player object.
        RELEASED,
        // Set when the player reports an error.
        ERROR
    }


    public FSMediaPlayer() {

    }

    /**
     * On success notifyStarted sets PLAYING and restarts the progress loop. On an exception the
     * error is reported and the state is left unchanged.
     */
    public void start() {
        try {
            player.start();
        } catch (Exception e) {
            notifyError(e);
            return;
        }
        notifyStarted();
    }

    /**
     * State is set before listeners run so they see PLAYING. Since PLAYING is active, this always
     * starts the 50 ms progress loop, in place of one still running from before a pause.
     */
    public final void notifyStarted() {
        state = State.PLAYING;
        for (VideoControl stateListener : stateListeners) {
            stateListener.onStart();
        }
        if (isActive()) {
            if (isPlaying()) {
                for (VideoControl stateListener : stateListeners) {
                    stateListener.onProgressUpdate();
                }
            }
            // Clearing with null drops every pending post on this handler, so repeated starts
            // never stack two 50 ms chains.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::updateProgress, 50);
        }
    }

    /**
     * Reposts itself only while active, so the chain ends once state reaches PREPARED, ERROR,
     * RELEASED or any other inactive state. In PAUSED, SEEKING, STOPPED or COMPLETED it keeps
     * ticking but sends no onProgressUpdate, because the state is not PLAYING.
     */
    public final void updateProgress() {
        if (isActive()) {
            if (isPlaying()) {
                for (VideoControl stateListener : stateListeners) {
                    stateListener.onProgressUpdate();
                }
            }
            handler.postDelayed(this::updateProgress, 50);
        }
    }

    /**
     * Reads the wrapper state, not the native player, so it returns false during SEEKING even
     * while the native player plays.
     */
    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    /**
     * No state check is made here. PAUSED stays in the active set, so the progress loop keeps
     * ticking silently.
     */
    public void pause() {
        try {
            player.pause();
        } catch (Exception e) {
            notifyError(e);
            return;
        }
        state = State.PAUSED;
        for (VideoControl stateListener : stateListeners) {
            stateListener.onPause();
        }
    }


    /**
     * Only allowed from a started state. Otherwise an error is reported and the native player is
     * not touched. Listeners get onResume, not onStart.
     */
    public void resume() {
        if (!isStarted()) {
            notifyError(new IllegalStateException("player can not resume, current state is: " + state.name()));
            return;
        }
        try {
            player.start();
        } catch (Exception e) {
            notifyError(e);
            return;
        }
        state = State.PLAYING;
        for (VideoControl stateListener : stateListeners) {
            stateListener.onResume();
        }
    }

    /**
     * Each call installs fresh inner listener instances, replacing those set by an earlier
     * prepare. PREPARING and onPreparing go out before the native call. If prepareAsync throws,
     * the error is reported and the state stays PREPARING.
     */
    public void prepare() {
        player.setOnPreparedListener(new PreparedListener());
        player.setOnCompletionListener(new CompletionListener());
        player.setOnBufferingUpdateListener(new BufferingListener());
        player.setOnErrorListener(new ErrorListener());
        player.setOnInfoListener(new InfoListener());
        player.setOnSeekCompleteListener(new SeekCompleteListener());
        state = State.PREPARING;
        for (VideoControl stateListener : stateListeners) {
            stateListener.onPreparing();
        }

        // The option mirrors the field, and PreparedListener separately calls start() when the
        // field is true.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", startOnPrepared ? 1 : 0);

        // Sets the native volume from the stored flag and sends onMuteChanged again, even when the
        // flag did not change.
        setMuted(muted);

        try {
            // Returns right away. PREPARED arrives later through PreparedListener.
            player.prepareAsync();
        } catch (Exception e) {
            notifyError(e);
        }
    }

    /**
     * Decides whether seekTo acts now or defers, and whether the progress loop continues. For
     * example, a seek asked for in PREPARING or PREPARED is deferred.
     */
    public boolean isActive() {
        return EnumSet.of(
                State.PLAYING,
                State.PAUSED,
                State.SEEKING,
                State.STOPPED,
                State.COMPLETED
        ).contains(state);
    }

    public boolean isPrepared() {
        return EnumSet.of(
                State.PREPARED,
                State.PLAYING,
                State.PAUSED,
                State.STOPPED,
                State.COMPLETED
        ).contains(state);
    }

    /**
     * Gate for resume() and IjkVideoView.start(). From PREPARED or SEEKING, resume reports an
     * IllegalStateException instead of starting.
     */
    public boolean isStarted() {
        return EnumSet.of(
                State.PLAYING,
                State.PAUSED,
                State.STOPPED,
                State.COMPLETED
        ).contains(state);
    }

    /**
     * A direct seek sets SEEKING until seek completion sets PLAYING, or PAUSED if the player was
     * not playing. A deferred seek overwrites any earlier pending one.
     */
    public void seekTo(long msec) {
        if (isActive()) {
            // State changes before the native call. If seekTo throws, the state stays SEEKING and
            // onSeeking is not sent. A second seek while SEEKING goes straight to the native
            // player, since SEEKING is active.
            state = State.SEEKING;
            try {
                player.seekTo(msec);
                for (VideoControl stateListener : stateListeners) {
                    stateListener.onSeeking();
                }
            } catch (Exception e) {
                notifyError(e);
            }
        } else {
            // For example, seekTo(5000) during PREPARING stores 5000. InfoListener replays it when
            // video rendering starts.
            pendingSeekPosition = msec;
        }
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    /**
     * IjkVideoView.setDataSource moves the state to IDLE only from these states.
     */
    public boolean isIdleState() {
        return EnumSet.of(
                State.NONE,
                State.RESETED,
                State.RELEASED,
                State.ERROR
        ).contains(state);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        // Both channels get full volume or none; there is no level in between.
        float volume = muted ? 0 : 1;
        player.setVolume(volume, volume);
        for (VideoControl stateListener : stateListeners) {
            stateListener.onMuteChanged(muted);
        }
    }

    /**
     * Does not change the state, so error listeners receive the state in which the failure
     * happened, such as PAUSED. Here errorListeners run before stateListeners, the reverse of
     * ErrorListener.
     */
    public final void notifyError(Exception e) {
        for (PlayerErrorListener errorListener : errorListeners) {
            errorListener.onError(state, e);
        }
        for (VideoControl stateListener : stateListeners) {
            stateListener.onError();
        }
    }


    /**
     * Listeners see PREPARED before start() can move the state to PLAYING. IjkVideoView attaches
     * its surface in one of the preparedListeners, which runs before that start.
     */
    public class PreparedListener implements OnPreparedListener {

        @Override
        public void onPrepared(IMediaPlayer mp) {
            state = State.PREPARED;
            for (VideoControl stateListener : stateListeners) {
                stateListener.onPrepared();
            }
            for (OnPreparedListener listener : preparedListeners) {
                listener.onPrepared(mp);
            }
            if (startOnPrepared) {
                start();
            }
        }
    }

    public class CompletionListener implements OnCompletionListener {

        @Override
        public void onCompletion(IMediaPlayer mp) {
            // COMPLETED is active, so the progress loop keeps running without progress updates.
            state = State.COMPLETED;

            for (VideoControl stateListener : stateListeners) {
                stateListener.onComplete();
            }


            for (OnCompletionListener listener : completionListeners) {
                listener.onCompletion(mp);
            }
        }
    }

    public class BufferingListener implements OnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // For example, percent 96 gives 0.96, which is at least 0.95 and so becomes 1; percent
            // 50 gives 0.5. The raw listeners still get the unrounded percent.
            float buffering = percent * 1f / 100;
            if (buffering >= 0.95) buffering = 1;
            for (VideoControl stateListener : stateListeners) {
                stateListener.onBufferUpdate(buffering);
            }
            for (OnBufferingUpdateListener listener : bufferingListeners) {
                listener.onBufferingUpdate(mp, percent);
            }
        }
    }

    public class ErrorListener implements OnErrorListener {


        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // ERROR leaves the active set, so the progress loop stops at its next tick. Error
            // listeners receive ERROR as the state.
            state = State.ERROR;
            for (VideoControl stateListener : stateListeners) {
                stateListener.onError();
            }

            // The message carries the native what and extra codes.
            Exception exception = new IjkPlayerException("IjkMediaPlayer error occur: [what: " + what + "], [extra: " + extra + "]");
            for (PlayerErrorListener errorListener : errorListeners) {
                errorListener.onError(state, exception);
            }
            //true - the method has been processed, false - the OnCompletionListener will be called
            return true;
        }
    }

    public class InfoListener implements OnInfoListener {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // The three known codes are marked handled. Raw listeners can also claim any code.
            boolean handle = false;
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    // Promotes to PLAYING only when no start() has run yet. If startOnPrepared
                    // already started playback, the state is PLAYING and this step is skipped.
                    if (state == State.PREPARED) {
                        notifyStarted();
                    }
                    // After notifyStarted the state is active, so this seek goes straight to the
                    // native player. The field is cleared afterwards.
                    if (pendingSeekPosition != 0) {
                        seekTo(pendingSeekPosition);
                        pendingSeekPosition = 0;
                    }
                    for (VideoControl stateListener : stateListeners) {
                        stateListener.onRenderingStart();
                    }
                    handle = true;
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    for (VideoControl stateListener : stateListeners) {
                        stateListener.onBuffering();
                    }
                    handle = true;
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    for (VideoControl stateListener : stateListeners) {
                        stateListener.onBufferingEnd();
                    }
                    handle = true;
                    break;
            }

            for (OnInfoListener listener : infoListeners) {
                // The non-short-circuit |= still calls every listener, and any one of them
                // returning true makes the event handled.
                handle |= listener.onInfo(mp, what, extra);
            }
            return handle;
        }
    }

    /**
     * The wrapper state is SEEKING at this point, so the native player's isPlaying decides between
     * PLAYING and PAUSED.
     */
    public class SeekCompleteListener implements OnSeekCompleteListener {

        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            // Seek completion returns to PLAYING or PAUSED, as the player is after the seek.
            state = player.isPlaying() ? State.PLAYING : State.PAUSED;
            for (VideoControl stateListener : stateListeners) {
                stateListener.onSeekCompleted();
            }
            for (OnSeekCompleteListener seekCompleteListener : seekCompleteListeners) {
                seekCompleteListener.onSeekComplete(mp);
            }
        }
    }

}
