// Stand-in for the Alpha startup framework's AlphaManager: startup projects by process mode (1 main, 2 other, 3 all).
package com.alibaba.android.alpha;

import android.content.Context;
import android.util.SparseArray;

public class d {
    private static d instance;

    /** A project set for this process, ahead of the process modes. */
    public j_2 a;
    public final SparseArray<j_2> b = new SparseArray<>();
    public final Context c;
    public volatile boolean finished;
    /** Marks the startup finished. */
    public final i_2 e_3 = new i_2() {
        @Override
        public void onProjectStart() {
            finished = false;
        }

        @Override
        public void onProjectFinish() {
            finished = true;
        }
    };

    private d(Context context) {
        c = context;
    }

    public static synchronized d b(Context context) {
        if (instance == null) {
            instance = new d(context.getApplicationContext());
        }
        return instance;
    }
}
