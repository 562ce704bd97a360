// Stand-in for the Alpha startup framework's Task: a named body run() that starts its successors when done.
package com.alibaba.android.alpha;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Task {
    public final String name;
    /** The tasks that must finish before this one starts. */
    public final Set<Task> predecessors = new HashSet<>();
    private final Set<Task> successors = new LinkedHashSet<>();

    public Task(String name) {
        this.name = name;
    }

    /** The task's work. */
    public abstract void run();

    /** Makes next start after this task. */
    public void addSuccessor(Task next) {
        next.predecessors.add(this);
        successors.add(next);
    }

    /** Runs the task on the calling thread, then each successor whose last predecessor this was. */
    public void start() {
        run();
        for (Task next : successors) {
            if (next.predecessors.remove(this) && next.predecessors.isEmpty()) {
                next.start();
            }
        }
    }
}
