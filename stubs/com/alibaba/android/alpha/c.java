// Stand-in for the Alpha startup framework's AlphaManager project listener: logs how long the startup took.
package com.alibaba.android.alpha;

import android.os.SystemClock;
import android.util.Log;

public class c implements i_2 {
    private final d manager;
    private long startTime;

    public c(d manager) {
        this.manager = manager;
    }

    @Override
    public void onProjectStart() {
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onProjectFinish() {
        if (b.b()) {
            Log.i("==ALPHA==", "Startup finished in " + (SystemClock.uptimeMillis() - startTime) + " ms, main process: " + e.b(manager.c));
        }
    }
}
