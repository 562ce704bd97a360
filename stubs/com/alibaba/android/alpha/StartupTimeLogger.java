// Stand-in for the Alpha startup framework's AlphaManager project listener: logs how long the startup took.
package com.alibaba.android.alpha;

import android.os.SystemClock;
import android.util.Log;

public class StartupTimeLogger implements OnProjectExecuteListener {
    private final AlphaManager manager;
    private long startTime;

    public StartupTimeLogger(AlphaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProjectStart() {
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onProjectFinish() {
        if (AlphaConfig.isLoggable()) {
            Log.i("==ALPHA==", "Startup finished in " + (SystemClock.uptimeMillis() - startTime) + " ms, main process: " + AlphaUtils.isInMainProcess(manager.context));
        }
    }
}
