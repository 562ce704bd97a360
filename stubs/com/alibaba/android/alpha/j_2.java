// Stand-in for the Alpha startup framework's Project (a task graph between a start and a finish anchor) and its Builder.
package com.alibaba.android.alpha;

import java.util.ArrayList;
import java.util.List;

public class j_2 extends k_2 {
    public final List<i_2> n = new ArrayList<>();
    /** The start anchor: starting it runs the project. */
    public final k_2 l = new k_2("start") {
        @Override
        public void h() {
            for (i_2 listener : n) {
                listener.onProjectStart();
            }
        }
    };
    final k_2 finish = new k_2("finish") {
        @Override
        public void h() {
            for (i_2 listener : n) {
                listener.onProjectFinish();
            }
        }
    };

    public j_2() {
        super("project");
    }

    public void d(i_2 listener) {
        n.add(listener);
    }

    @Override
    public void h() {
        l.i();
    }

    /** Builds a project: each added task runs before the finish; one not placed after another runs after the start. */
    public static class c {
        /** The task added last. */
        public k_2 a;
        /** Whether the task added last was placed after another task. */
        public boolean b;
        public final j_2 e = new j_2();
        /** The project's finish anchor. */
        public final k_2 c = e.finish;

        public c a(k_2 task) {
            placeLast();
            a = task;
            b = false;
            task.e(c);
            return this;
        }

        public j_2 b() {
            placeLast();
            return e;
        }

        private void placeLast() {
            if (a != null && !b) {
                e.l.e(a);
            }
        }
    }
}
