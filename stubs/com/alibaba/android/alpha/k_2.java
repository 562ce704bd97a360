// Stand-in for the Alpha startup framework's Task: a named body h() that starts its successors when done.
package com.alibaba.android.alpha;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class k_2 {
    public final String name;
    /** The tasks that must finish before this one starts. */
    public final Set<k_2> h = new HashSet<>();
    private final Set<k_2> successors = new LinkedHashSet<>();

    public k_2(String name) {
        this.name = name;
    }

    /** The task's work. */
    public abstract void h();

    /** Makes next start after this task. */
    public void e(k_2 next) {
        next.h.add(this);
        successors.add(next);
    }

    /** Runs the task on the calling thread, then each successor whose last predecessor this was. */
    public void i() {
        h();
        for (k_2 next : successors) {
            if (next.h.remove(this) && next.h.isEmpty()) {
                next.i();
            }
        }
    }
}
