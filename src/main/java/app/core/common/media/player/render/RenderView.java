package app.core.common.media.player.render;

import android.view.View;

import com.selrevik.video.module.video.FSMediaPlayer;

/**
 * A view the player draws on. Its callbacks tell when the drawing target comes and goes.
 */
public interface RenderView {
    View getView();

    void addCallback(RenderCallback callback);

    void removeCallback(RenderCallback callback);

    void setVideoSize(int videoWidth, int videoHeight);

    interface RenderTarget {
        void attach(FSMediaPlayer player);
    }

    interface RenderCallback {
        void onSurfaceCreated(RenderTarget renderTarget, int width, int height);

        void onSurfaceChanged(RenderTarget renderTarget, int pixelFormat, int width, int height);

        void onSurfaceDestroyed(RenderTarget renderTarget);
    }
}
