/*
 * Lists the player events sent to state listeners, from preparing, start and progress through
 * pause, seeking, buffering and completion to stop, release, error and retry. It also lists the
 * requests a controller acts on: show, hide, seek, fullscreen, orientation and lock.
 */
package app.core.common.media.player;

/**
 * What the player tells its state listeners (the video controllers), and what a controller is
 * asked to do. Every call is optional.
 */
public interface VideoControl {
    default void onPreparing() {}

    default void onPrepared() {}

    default void onStart() {}

    default void onProgressUpdate() {}

    default void onPause() {}

    default void onResume() {}

    default void onSeeking() {}

    default void onSeekCompleted() {}

    /**
     * Only the mute, volume, buffer-progress and lock callbacks carry a value; every other method
     * is a bare notification.
     */
    default void onMuteChanged(boolean muted) {}

    default void onVolumeChanged(float volume) {}

    default void onBufferUpdate(float progress) {}

    default void onBuffering() {}

    default void onBufferingEnd() {}

    default void onRenderingStart() {}

    default void onComplete() {}

    default void onStopping() {}

    default void onStop() {}

    default void onReleased() {}

    default void onError() {}

    default void onRetry() {}

    default void onShowRequest() {}

    default void onHideRequest() {}

    default void onSeekRequest() {}

    default void onFullscreen() {}

    default void onOrientationChanged() {}

    default void onLock() {}

    default void onUnlock() {}

    default void onLockChanged(boolean locked) {}
}
