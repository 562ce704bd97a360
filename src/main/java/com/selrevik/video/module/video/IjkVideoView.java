/*
 * Hosts a TextureRenderView surface and an optional controller overlay in a FrameLayout and drives
 * a FSMediaPlayer through them. The surface and the player meet in two places: onSurfaceCreated
 * attaches the current wrapper, and a prepared listener attaches it if the surface already exists;
 * the needsSurfaceAttach flag coordinates the two. Control calls go to the wrapper. release hands
 * the wrapper to a background PlayerReleaseTask and builds a fresh one. Lifecycle events, window
 * detach and surface loss pause, stop or release playback, while a CoverCallback is told to show a
 * cover until the first frame renders.
 */
package com.selrevik.video.module.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.selrevik.video.module.video.controller.BaseVideoController;
import com.selrevik.video.module.video.renderer.TextureRenderView;

import app.core.common.media.player.PlayerReleaseTask;
import app.core.common.media.player.VideoControl;
import app.core.common.media.player.render.RenderView;
import app.util.thread.ThreadPools;
import lib.base.framework.RenderSize;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout implements LifecycleObserver {

    /**
     * Both a child view and a stateListener of the current wrapper. It moves to each new wrapper
     * in createPlayer.
     */
    public BaseVideoController controller;
    /**
     * Receives true to show the cover and false to hide it.
     */
    public CoverCallback coverCallback;
    /**
     * The latest render target, or null once the surface is destroyed. The prepared listener uses
     * it for a late attach.
     */
    public RenderView.RenderTarget renderSurface;

    /**
     * Receive surface events after this view has handled them. Cleared on detach.
     */
    public final List<RenderView.RenderCallback> renderCallbacks = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * WRAP_CONTENT sizes the render view's layout params in the constructor. setRendererSize later
     * overwrites these fields but does not rebuild those params.
     */
    public int viewWidth = ViewGroup.LayoutParams.WRAP_CONTENT, viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Separate from the wrapper's own deferred seek and replayed by this class's InfoListener.
     * Zero means no pending seek.
     */
    public long pendingSeekPosition = 0;
    /**
     * True until the first frame renders. While true, setVisibility(VISIBLE) shows the cover.
     */
    public boolean coverOnVisible = true;
    public RenderView renderView;
    public FSMediaPlayer mediaPlayer;
    /**
     * True while the current wrapper still needs binding to a surface.
     */
    public boolean needsSurfaceAttach = true;
    /**
     * Captured on ON_PAUSE so that ON_RESUME resumes only playback that was running.
     */
    public boolean resumeOnForeground = false;
    public SurfaceCallback surfaceCallback;

    /**
     * The render view is added first, so a controller added later sits above it. The surface
     * callback is registered before addView so surface creation is not missed. Then the first
     * wrapper is built.
     */
    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderView = new TextureRenderView(context);
        LayoutParams layoutParams = new LayoutParams(viewWidth, viewHeight, Gravity.CENTER);
        View view = renderView.getView();
        view.setLayoutParams(layoutParams);
        surfaceCallback = new SurfaceCallback();
        renderView.addCallback(surfaceCallback);
        addView(view);
        createPlayer();
    }

    /**
     * Affects only the current wrapper; a wrapper created after release starts with false again.
     * prepare() writes the same option once more from the field.
     */
    public void setStartOnPrepared(boolean startOnPrepared) {
        mediaPlayer.startOnPrepared = startOnPrepared;
        mediaPlayer.player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", startOnPrepared ? 1 : 0);
    }

    /**
     * Runs in the constructor and after every release, so the mediaPlayer reference changes. A
     * reference from getMediaPlayer may point to a released wrapper. The new wrapper is bound to no
     * surface yet, and a set controller moves over to it.
     */
    public final void createPlayer() {
        mediaPlayer = new FSMediaPlayer();
        needsSurfaceAttach = true;
        // Every new wrapper gets the ijk "mediacodec" option set to 0.
        mediaPlayer.player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0L);
        mediaPlayer.preparedListeners.add(mp -> {
            // If the surface already exists and nothing is attached, attach now. Otherwise the
            // flag becomes true: when no surface exists it stays true for onSurfaceCreated, and
            // when one was already attached it is set back so a recreated surface attaches again.
            if (needsSurfaceAttach && renderSurface != null) {
                needsSurfaceAttach = false;
                renderSurface.attach(mediaPlayer);
            } else {
                needsSurfaceAttach = true;
            }
        });

        // Appended to infoListeners, so it runs after the wrapper's own rendering-start handling.
        mediaPlayer.infoListeners.add(new InfoListener());
        if (controller != null) {
            controller.mediaPlayer = mediaPlayer;
            mediaPlayer.stateListeners.add(controller);
        }
    }


    /**
     * Passing null removes the current controller. The old controller leaves both the wrapper's
     * listeners and the view hierarchy. The contains check keeps a controller from being
     * registered twice.
     */
    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) {
            mediaPlayer.stateListeners.remove(this.controller);
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.controller.setLayoutParams(params);
            addView(this.controller);
            controller.mediaPlayer = mediaPlayer;
            if (!mediaPlayer.stateListeners.contains(controller)) {
                mediaPlayer.stateListeners.add(controller);
            }
        }
    }

    public void setCoverCallback(CoverCallback coverCallback) {
        this.coverCallback = coverCallback;
    }

    public void setMute(boolean mute) {
        mediaPlayer.setMuted(mute);
    }

    public FSMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * The state moves to IDLE only from NONE, RESETED, RELEASED or ERROR. In any other state the
     * native call is made and the state stays unchanged. A failure is reported and leaves the
     * state as it was; the two overloads below follow the same rules.
     */
    public void setDataSource(Uri uri) {
        Context context = getContext();
        try {
            mediaPlayer.player.setDataSource(context, uri);
            if (mediaPlayer.isIdleState()) {
                mediaPlayer.state = FSMediaPlayer.State.IDLE;
            }
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
    }

    public void setDataSource(String uri) {
        try {
            mediaPlayer.player.setDataSource(uri);
            if (mediaPlayer.isIdleState()) {
                mediaPlayer.state = FSMediaPlayer.State.IDLE;
            }
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
    }

    public void setDataSource(FileDescriptor fileDescriptor) {
        try {
            mediaPlayer.player.setDataSource(fileDescriptor);
            if (mediaPlayer.isIdleState()) {
                mediaPlayer.state = FSMediaPlayer.State.IDLE;
            }
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
    }

    /**
     * Only resumes a player that has already started. From IDLE, PREPARING or PREPARED it does
     * nothing; first playback comes from startOnPrepared or a rendering start. The cover is hidden
     * after a resume attempt even if resume reported an error.
     */
    public void start() {
        if (mediaPlayer.isStarted()) { // resume or start
            mediaPlayer.resume();
            if (coverCallback != null) {
                coverCallback.onVisibilityChanged(false);
            }
        }
    }


    public int getVideoWidth() {
        return mediaPlayer.player.getVideoWidth();
    }

    public int getVideoHeight() {
        return mediaPlayer.player.getVideoHeight();
    }

    /**
     * Passes the size to the render view; the player is not involved.
     */
    public void setRendererSize(RenderSize size) {
        viewWidth = size.width;
        viewHeight = size.height;
        renderView.setVideoSize(size.width, size.height);
    }


    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void pause() {
        // Acts only in PLAYING. Other states are left alone.
        if (mediaPlayer.isActive() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        // Runs regardless of state. If the native pause throws, the wrapper reports it and stop
        // carries on.
        mediaPlayer.pause();
        try {
            for (VideoControl stateListener : mediaPlayer.stateListeners) {
                // onStopping goes out before the native stop, so listeners hear it even if the
                // stop then fails.
                stateListener.onStopping();
            }
            mediaPlayer.player.stop();
            // STOPPED and onStop only follow a successful native stop.
            mediaPlayer.state = FSMediaPlayer.State.STOPPED;
            for (VideoControl stateListener : mediaPlayer.stateListeners) {
                stateListener.onStop();
            }
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
    }

    public void release() {
        try {
            // the native player is released off the main thread
            ThreadPools.executor.execute(new PlayerReleaseTask(mediaPlayer));
            // The state is marked RELEASED right after the task is queued, not when the native
            // release finishes.
            mediaPlayer.state = FSMediaPlayer.State.RELEASED;
            for (VideoControl stateListener : mediaPlayer.stateListeners) {
                stateListener.onReleased();
            }
            // Ends the wrapper's 50 ms progress loop.
            mediaPlayer.handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
        handler.removeCallbacksAndMessages(null);
        // A fresh wrapper keeps the view usable. Listeners registered on the old wrapper, other
        // than the controller, are not carried over.
        createPlayer();
    }

    /**
     * Reads the current wrapper, so after a release this is NONE.
     */
    public FSMediaPlayer.State getState() {
        return mediaPlayer.state;
    }

    /**
     * keep screen on until the playback stops
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
        // Like setLooping below, this configures only the current wrapper and is not carried to
        // one created by release.
        mediaPlayer.player.setScreenOnWhilePlaying(screenOn);
    }

    public void setLooping(boolean looping) {
        mediaPlayer.player.setLooping(looping);
    }


    @Override
    public void onDetachedFromWindow() {
        // The cover is shown before teardown. Then stop and release run, and surface callbacks and
        // the cover hook are dropped, so this view forwards no further surface events.
        super.onDetachedFromWindow();
        if (coverCallback != null) {
            coverCallback.onVisibilityChanged(true);
        }
        handler.removeCallbacksAndMessages(null);
        stop();
        release();
        renderView.removeCallback(surfaceCallback);
        coverCallback = null;
        renderCallbacks.clear();
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility passes to the controller and render view. The cover is shown only when
        // becoming VISIBLE before the first frame; otherwise it is hidden, including for INVISIBLE
        // and GONE. For example, after rendering starts coverOnVisible is false, so VISIBLE hides
        // the cover.
        super.setVisibility(visibility);
        if (controller != null) {
            controller.setVisibility(visibility);
        }
        renderView.getView().setVisibility(visibility);
        if (coverOnVisible && visibility == VISIBLE) {
            if (coverCallback != null) {
                coverCallback.onVisibilityChanged(true);
            }
        } else {
            if (coverCallback != null) {
                coverCallback.onVisibilityChanged(false);
            }
        }

    }

    /**
     * Implemented by the host to show or hide a cover over the video.
     */
    public interface CoverCallback {
        void onVisibilityChanged(boolean visible);
    }

    public class SurfaceCallback implements RenderView.RenderCallback {

        @Override
        public void onSurfaceDestroyed(RenderView.RenderTarget renderTarget) {
            // Losing the surface ends playback: the cover is shown, the cover flag is reset, and
            // stop plus release leave a fresh unprepared wrapper. Outside callbacks are told last.
            renderSurface = null;
            if (coverCallback != null) {
                coverCallback.onVisibilityChanged(true);
            }
            coverOnVisible = true;
            stop();
            release();
            for (RenderView.RenderCallback callback : renderCallbacks) {
                callback.onSurfaceDestroyed(renderTarget);
            }
        }

        @Override
        public void onSurfaceCreated(RenderView.RenderTarget renderTarget, int width, int height) {
            renderSurface = renderTarget;
            // Attaches only when the current wrapper is not yet bound. Otherwise the target is
            // just stored.
            if (needsSurfaceAttach) {
                needsSurfaceAttach = false;
                renderTarget.attach(mediaPlayer);
            }
            for (RenderView.RenderCallback callback : renderCallbacks) {
                callback.onSurfaceCreated(renderTarget, width, height);
            }
        }

        @Override
        public void onSurfaceChanged(RenderView.RenderTarget renderTarget, int pixelFormat, int width, int height) {
            // Only the stored target is refreshed; the player is not attached again.
            renderSurface = renderTarget;
            for (RenderView.RenderCallback callback : renderCallbacks) {
                callback.onSurfaceChanged(renderTarget, pixelFormat, width, height);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onLifecycleResume() {
        if (resumeOnForeground) {
            // start() only resumes a started player, so an unstarted one stays put.
            start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifecyclePaused() {
        // Read before pause() changes the state, so the flag records whether playback was running.
        resumeOnForeground = isPlaying();
        pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        // Same teardown as detach, which leaves a fresh wrapper behind.
        stop();
        release();
    }


    public class InfoListener implements IMediaPlayer.OnInfoListener {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            boolean handle = false;
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    //hide cover to show render surface
                    coverOnVisible = false;
                    renderView.getView().setVisibility(VISIBLE);
                    if (coverCallback != null) {
                        coverCallback.onVisibilityChanged(false);
                    }
                    // Uses the view's own pending seek, which is cleared once handed to the
                    // wrapper.
                    if (pendingSeekPosition != 0) {
                        mediaPlayer.seekTo(pendingSeekPosition);
                        pendingSeekPosition = 0;
                    }
                    handle = true;
                    break;
            }
            return handle;
        }
    }
}
