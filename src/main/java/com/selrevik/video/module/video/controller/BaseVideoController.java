/*
 * Turns taps and drags over the view into play/pause, visibility toggles and seeks on the shared
 * FSMediaPlayer, and maps player lifecycle callbacks onto abstract show/hide hooks that subclasses
 * implement. Visibility state is controlsVisible plus lastActivityTime; gestures and callbacks
 * refresh that time, and a background thread started by onHideRequest or onFullscreen hides the
 * controls on the main looper once playback runs idle for autoHideDuration. Touches are ignored
 * until started is set, and onStop clears it and stops the thread.
 */
package com.selrevik.video.module.video.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.selrevik.video.module.video.FSMediaPlayer;
import com.tencent.mars.xlog.Log;

import app.core.common.media.player.VideoControl;
import com.selrevik.video.module.video.timebar.SeekBar;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BaseVideoController extends FrameLayout implements VideoControl {

    /**
     * Dereferenced without a null check by touch, play and auto-hide code, so it must be assigned
     * before any of them runs.
     */
    public FSMediaPlayer mediaPlayer;
    /**
     * -100 marks no gesture in progress; ACTION_UP puts every touch field back to it, and a move
     * arriving while downX, downY or downTime still hold it is refused.
     */
    public float downX = -100;
    public float downY = -100;
    public float lastX = -100;
    public float lastY = -100;
    public long downTime = -100;
    public long lastTouchTime = -100;
    /**
     * Position to seek to when a long horizontal drag ends; while it stays -100 no seek happens.
     */
    public long pendingSeek = -100;

    public TouchType touchType = TouchType.NONE;

    public Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Volatile because the auto-hide thread reads these while the main thread writes them.
     */
    public volatile boolean controlsVisible = true;
    public volatile long lastActivityTime = -100;

    public boolean changeBrightnessMode = false;
    public boolean setBrightness = false;
    /**
     * Milliseconds of inactivity before controls hide; the auto-hide thread rereads it on every
     * pass.
     */
    public volatile long autoHideDuration = 3000;

    public Thread autoHideThread;
    /**
     * Gate for touch handling: set by onHideRequest or onFullscreen, cleared by onStop.
     */
    public boolean started = false;

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public enum TouchType {
        NONE, HORIZONTAL, LEFT_VERTICAL, RIGHT_VERTICAL
    }

    /**
     * Pauses while playing, resumes when started but paused, otherwise goes through play(), which
     * may first need to prepare.
     */
    public void togglePlayPause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else if (mediaPlayer.isStarted()) {
            mediaPlayer.resume();
        } else {
            play();
        }
    }

    public void updateLastActivity() {
        lastActivityTime = System.currentTimeMillis();
    }

    /**
     * Marks controls visible and restarts the idle clock, so the thread waits a full
     * autoHideDuration from now.
     */
    public void resetAutoHideTimer() {
        controlsVisible = true;
        updateLastActivity();
    }


    /**
     * Interrupts and drops any earlier thread before starting the new one; the old loop exits at
     * its current or next sleep.
     */
    public void startAutoHideThread() {
        stopAutoHideThread();
        autoHideThread = new Thread(new AutoHideRunnable());
        autoHideThread.start();
    }

    // Hides the controls once playback has run without user activity for autoHideDuration
    public class AutoHideRunnable implements Runnable {
        @Override
        public void run() {
            // Ends when the player reports inactive or when interrupted during sleep.
            while (mediaPlayer.isActive()) {
                final long currentTime = System.currentTimeMillis();
                final long elapsedTime = currentTime - lastActivityTime;
                if (mediaPlayer.isPlaying() && controlsVisible && elapsedTime >= autoHideDuration) {
                    // Posted so hideControls runs on the main looper rather than on this
                    // background thread.
                    handler.post(() -> hideControls());
                }
                // Sleeps until the deadline but never under 500 ms: with 3000 ms duration and 1000
                // ms elapsed it sleeps 2000; at 3200 elapsed the -200 becomes 500, so it rechecks
                // every half second.
                final long sleepTime = Math.max(autoHideDuration - elapsedTime, 500);
                if (sleepTime > 0) {
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        Log.i("BaseVideoController", "AutoHideRunnable interrupted!");
                        // interrupted by stopAutoHideThread
                        return;
                    }
                }
            }
        }
    }

    /**
     * From IDLE it registers onPrepared and prepares, so start happens once preparation completes;
     * prepared or any other state calls start directly.
     */
    public void play() {
        if (mediaPlayer.isPrepared()) {
            mediaPlayer.start();
        } else if (mediaPlayer.state == FSMediaPlayer.State.IDLE) {
            IMediaPlayer.OnPreparedListener listener = this::onPrepared;
            mediaPlayer.preparedListeners.add(listener);
            mediaPlayer.prepare();
        } else {
            mediaPlayer.start();
        }
    }

    public void onPrepared(IMediaPlayer mp) {
        mediaPlayer.start();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoHideThread();
        // Restore the system brightness settings changed by this controller
        if (setBrightness) {
            Context context = getContext();
            try {
                // Acts only when screen_brightness_mode reads 0; a missing setting or denied write
                // is caught and logged, so detaching does not fail here.
                if (Settings.System.getInt(context.getContentResolver(), "screen_brightness_mode") == 0) {
                    Settings.System.putInt(context.getContentResolver(), "screen_brightness", 0);
                }
            } catch (Settings.SettingNotFoundException | SecurityException e) {
                Log.e("VideoViewUtil", "setSystemBrightness error: " + e.getMessage());
            }
        }
        if (changeBrightnessMode) {
            Context context = getContext();
            try {
                // Switches the mode from 0 to 1; if it already reads 1 nothing is written.
                if (Settings.System.getInt(context.getContentResolver(), "screen_brightness_mode") == 0) {
                    Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 1);
                }
            } catch (Settings.SettingNotFoundException | SecurityException e) {
                Log.e("VideoViewUtil", "changeBrightnessMode error: " + e.getMessage());
            }
        }
    }

    @Override
    public void onRetry() {
        resetAutoHideTimer();
        hideLoading();
    }

    /**
     * The interrupt makes the thread's sleep throw so run() returns; clearing the field makes a
     * repeat call a no-op.
     */
    public final void stopAutoHideThread() {
        if (autoHideThread != null) {
            autoHideThread.interrupt();
            autoHideThread = null;
        }
    }

    public void onTouchDown() {

    }

    public void onTouchMove(float deltaX, float deltaY, TouchType touchType) {

    }

    /**
     * 200 ms or less counts as a tap and flips visibility; longer touches seek only for horizontal
     * gestures, e.g. a 600 ms horizontal drag with pendingSeek 45000 seeks to 45000.
     */
    public void onTouchEnded(long touchDuration, TouchType touchType) {
        if (touchDuration <= 200) {
            controlsVisible = !controlsVisible;
            if (controlsVisible) {
                resetAutoHideTimer();
            } else {
                hideControls();
            }
        } else {
            if (touchType == TouchType.HORIZONTAL && pendingSeek != -100) {
                mediaPlayer.seekTo(pendingSeek);
            }
        }
    }

    public void onSeekPreview(long position) {
    }

    public void onSwipeAdjust(float delta, boolean forward) {
    }

    @Override
    public void onLockChanged(boolean locked) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!started) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            lastX = downX;
            lastY = downY;
            downTime = System.currentTimeMillis();
            lastTouchTime = downTime;
            onTouchDown();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (downX == -100 || downY == -100 || downTime == -100) {
                return false;
            }
            // Moves within 200 ms of the down are swallowed so a tap is not read as a drag, and
            // later ones are throttled to one per 100 ms; lastX/lastY advance only on handled
            // moves, so skipped motion adds into the next delta.
            if (System.currentTimeMillis() - downTime < 200) {
                return true;
            }
            if (System.currentTimeMillis() - lastTouchTime < 100) {
                return true;
            }
            float currentX = ev.getX();
            float currentY = ev.getY();
            hideControls();
            float deltaX = currentX - lastX;
            // Inverted so dragging upward gives a positive deltaY.
            float deltaY = lastY - currentY;
            // The gesture type is fixed by the first move: the start position and drag direction decide it
            if (touchType == TouchType.NONE) {
                boolean horizontal = Math.abs(deltaX) > Math.abs(deltaY);
                // On a 900 px wide view a vertical drag from x 200 (below 300) is LEFT_VERTICAL,
                // from x 700 (above 600) RIGHT_VERTICAL, and any drag starting between 300 and 600
                // is HORIZONTAL.
                if (downX < getWidth() / 3f) {
                    touchType = horizontal ? TouchType.HORIZONTAL : TouchType.LEFT_VERTICAL;
                } else if (downX > getWidth() * 2 / 3f) {
                    touchType = horizontal ? TouchType.HORIZONTAL : TouchType.RIGHT_VERTICAL;
                } else {
                    touchType = TouchType.HORIZONTAL;
                }
            }
            // Deltas reach subclasses scaled down tenfold.
            onTouchMove(deltaX / 10, deltaY / 10, touchType);
            lastX = currentX;
            lastY = currentY;
            lastTouchTime = System.currentTimeMillis();
            updateLastActivity();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            updateLastActivity();
            // Reset happens after onTouchEnded, so that call still sees this gesture's touchType
            // and pendingSeek.
            final long touchDuration = System.currentTimeMillis() - downTime;
            onTouchEnded(touchDuration, touchType);
            downX = -100;
            downY = -100;
            lastX = -100;
            lastY = -100;
            downTime = -100;
            lastTouchTime = -100;
            pendingSeek = -100;
            touchType = TouchType.NONE;
        }
        return true;
    }

    @Override
    public void onShowRequest() {
        showLoading();
    }

    @Override
    public void onHideRequest() {
        if (started) {
            return;
        }
        started = true;
        resetAutoHideTimer();
        startAutoHideThread();
    }

    @Override
    public void onSeekRequest() {
        hideControls();
        showLoading();
    }

    public void hideControls() {
        controlsVisible = false;
    }

    public void setAutoHideDuration(long duration) {
        autoHideDuration = duration;
    }

    @Override
    public void onStart() {
        resetAutoHideTimer();
        showPlaying();
        hideLoading();
    }

    @Override
    public void onOrientationChanged() {

    }

    @Override
    public void onBuffering() {
        resetAutoHideTimer();
        showBuffering();
    }

    @Override
    public void onPause() {
        resetAutoHideTimer();
        showPlaying();
        showPaused();
    }

    @Override
    public void onResume() {
        resetAutoHideTimer();
        showPlaying();
    }


    @Override
    public void onComplete() {
        resetAutoHideTimer();
        showPlaying();
        hideLoading();
    }

    @Override
    public void onFullscreen() {
        started = true;
        resetAutoHideTimer();
        startAutoHideThread();
        hideLoading();
        showBuffering();
    }

    @Override
    public void onStop() {
        started = false;
        stopAutoHideThread();
        resetAutoHideTimer();
        showPlaying();
        hideLoading();
    }

    @Override
    public void onError() {
        hideLoading();
    }

    @Override
    public void onLock() {
        updateLastActivity();
        hideControls();
    }

    @Override
    public void onUnlock() {
        updateLastActivity();
        showLoading();
    }

    /**
     * Subclass view hooks; the callbacks above only choose which to call.
     */
    public abstract void hideLoading();

    public abstract void showPlaying();

    public abstract void showPaused();

    public abstract void showLoading();

    public abstract void showBuffering();


    /**
     * Refreshes the idle clock on every seek-bar event so controls stay up while dragging.
     */
    public class SeekBarListener implements SeekBar.SeekListener {
        @Override
        public void onSeekStart(SeekBar bar, long position) {
            updateLastActivity();
        }

        @Override
        public void onSeekProgress(SeekBar bar, long position) {
            updateLastActivity();
        }

        @Override
        public void onSeekStop(SeekBar bar, long position, boolean canceled) {
            updateLastActivity();
            // Seeks here only when canceled is false.
            if (!canceled) {
                onSeekPreview(position);
                mediaPlayer.seekTo(position);
            }
        }
    }
}
