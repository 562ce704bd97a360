/*
 * Draws video into a TextureView: SurfaceTextureCallback wraps each newly available SurfaceTexture
 * in a Surface-backed target and relays availability, size changes, frame updates and destruction
 * to every registered RenderCallback, which attach a player to that target through setSurface. The
 * callback keeps the latest width and height so frame updates can repeat them. setVideoSize only
 * resizes the view's layout, not a buffer.
 */
package com.selrevik.video.module.video.renderer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.selrevik.video.module.video.FSMediaPlayer;

import app.core.common.media.player.render.RenderView;

import java.util.HashMap;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TextureRenderView extends TextureView implements RenderView {
    public final SurfaceTextureCallback callback = new SurfaceTextureCallback();

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(callback);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(callback);
    }

    public static class SurfaceTextureCallback implements SurfaceTextureListener {
        /**
         * Keyed by the callback itself, used as a set; HashMap iteration order is unspecified, so
         * callbacks must not rely on notification order.
         */
        public final Map<RenderCallback, RenderCallback> renderCallbacks = new HashMap<>();
        public SurfaceTextureTarget target;
        /**
         * Last width and height the texture reported, resent with every frame update.
         */
        public int videoWidth;
        public int videoHeight;

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // A new target, and so a new Surface, is built each time a texture becomes available.
            target = new SurfaceTextureTarget(surface);
            videoWidth = width;
            videoHeight = height;
            for (RenderCallback cb : renderCallbacks.keySet()) {
                cb.onSurfaceCreated(target, videoWidth, videoHeight);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            videoWidth = width;
            videoHeight = height;
            for (RenderCallback cb : renderCallbacks.keySet()) {
                cb.onSurfaceChanged(target, 0, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            for (RenderCallback cb : renderCallbacks.keySet()) {
                cb.onSurfaceDestroyed(target);
            }
            // Returning true lets the TextureView release the SurfaceTexture itself once the
            // callbacks have run.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            for (RenderCallback cb : renderCallbacks.keySet()) {
                // Fires for every rendered frame, so onSurfaceChanged arrives at frame rate with
                // format 0 and the stored size.
                cb.onSurfaceChanged(target, 0, videoWidth, videoHeight);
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
        getLayoutParams().width = videoWidth;
        getLayoutParams().height = videoHeight;
        requestLayout();
    }

    public static class SurfaceTextureTarget implements RenderTarget {
        public final Surface surface;

        public SurfaceTextureTarget(SurfaceTexture texture) {
            // Wrapped in a Surface so it can be passed to the player's setSurface.
            this.surface = new Surface(texture);
        }

        @Override
        public void attach(FSMediaPlayer player) {
            player.player.setSurface(surface);
        }
    }
}
