/*
 * Routes lifecycle events to IjkVideoView's annotated handlers: ON_PAUSE to onLifecyclePaused,
 * ON_RESUME to onLifecycleResume and ON_DESTROY to onLifecycleDestroy. Every other event is
 * ignored.
 */
package com.selrevik.video.module.video;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IjkVideoView_LifecycleAdapter implements GeneratedAdapter {
    public final IjkVideoView videoView;

    public IjkVideoView_LifecycleAdapter(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The view has no ON_ANY handler, so the onAny pass does nothing.
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            // With a logger, the handler runs only if approveCall allows it; without one, it runs
            // directly. Each matched event returns right after its handler.
            if (!hasLogger || logger.approveCall("onLifecyclePaused", 1)) {
                videoView.onLifecyclePaused();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onLifecycleResume", 1)) {
                videoView.onLifecycleResume();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onLifecycleDestroy", 1)) {
                videoView.onLifecycleDestroy();
            }
            return;
        }
    }
}
