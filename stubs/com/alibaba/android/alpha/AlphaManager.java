// Stand-in for the Alpha startup framework's AlphaManager: startup projects by process mode (1 main, 2 other, 3 all).
package com.alibaba.android.alpha;

import android.content.Context;
import android.util.SparseArray;

public class AlphaManager {
    private static AlphaManager instance;

    /** A project set for this process, ahead of the process modes. */
    public Project projectForCurrentProcess;
    public final SparseArray<Project> projectsByMode = new SparseArray<>();
    public final Context context;
    public volatile boolean finished;
    /** Marks the startup finished. */
    public final OnProjectExecuteListener finishListener = new OnProjectExecuteListener() {
        @Override
        public void onProjectStart() {
            finished = false;
        }

        @Override
        public void onProjectFinish() {
            finished = true;
        }
    };

    private AlphaManager(Context context) {
        this.context = context;
    }

    public static synchronized AlphaManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlphaManager(context.getApplicationContext());
        }
        return instance;
    }
}
