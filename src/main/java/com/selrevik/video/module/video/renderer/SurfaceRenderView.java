/*
 * Draws video onto a SurfaceView: SurfaceCallback listens to the view's SurfaceHolder, wraps it in
 * a SurfaceDisplayTarget when the surface is created, and forwards create, change and destroy
 * events to every registered RenderCallback, which can attach a player to that target.
 * setVideoSize fixes both the surface buffer and the view's layout size to the video dimensions.
 */
package com.selrevik.video.module.video.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.selrevik.video.module.video.FSMediaPlayer;

import app.core.common.media.player.render.RenderView;

import java.util.HashMap;
import java.util.Map;

public class SurfaceRenderView extends SurfaceView implements RenderView {
    public SurfaceCallback callback = new SurfaceCallback();

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(callback);
    }

    public static class SurfaceCallback implements SurfaceHolder.Callback {
        public SurfaceDisplayTarget target;
        /**
         * Keyed by the callback itself, used as a set: adding one twice keeps a single entry.
         * Callbacks added after creation get no onSurfaceCreated replay.
         */
        public Map<RenderCallback, RenderCallback> renderCallbacks = new HashMap<>();

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            target = new SurfaceDisplayTarget(holder);
            for (RenderCallback cb : renderCallbacks.keySet()) {
                // Size is passed as 0, 0; the real format and size arrive in surfaceChanged.
                cb.onSurfaceCreated(target, 0, 0);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            for (RenderCallback cb : renderCallbacks.keySet()) {
                cb.onSurfaceChanged(target, format, w, h);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            for (RenderCallback cb : renderCallbacks.keySet()) {
                cb.onSurfaceDestroyed(target);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void addCallback(RenderCallback callback) {
        this.callback.renderCallbacks.put(callback, callback);
    }

    @Override
    public void removeCallback(RenderCallback callback) {
        this.callback.renderCallbacks.remove(callback);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Assumes the view already has layout params.
        getHolder().setFixedSize(videoWidth, videoHeight);
        getLayoutParams().width = videoWidth;
        getLayoutParams().height = videoHeight;
        requestLayout();
    }

    public static class SurfaceDisplayTarget implements RenderTarget {
        public SurfaceHolder holder;

        public SurfaceDisplayTarget(SurfaceHolder holder) {
            this.holder = holder;
        }

        @Override
        public void attach(FSMediaPlayer player) {
            // Hands the holder to the player held in FSMediaPlayer's player field, so frames go
            // into this SurfaceView.
            player.player.setDisplay(holder);
        }
    }

}
