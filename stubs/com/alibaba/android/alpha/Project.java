// Stand-in for the Alpha startup framework's Project (a task graph between a start and a finish anchor) and its Builder.
package com.alibaba.android.alpha;

import java.util.ArrayList;
import java.util.List;

public class Project extends Task {
    public final List<OnProjectExecuteListener> executeListeners = new ArrayList<>();
    /** The start anchor: starting it runs the project. */
    public final Task startTask = new Task("start") {
        @Override
        public void run() {
            for (OnProjectExecuteListener listener : executeListeners) {
                listener.onProjectStart();
            }
        }
    };
    final Task finish = new Task("finish") {
        @Override
        public void run() {
            for (OnProjectExecuteListener listener : executeListeners) {
                listener.onProjectFinish();
            }
        }
    };

    public Project() {
        super("project");
    }

    public void addOnProjectExecuteListener(OnProjectExecuteListener listener) {
        executeListeners.add(listener);
    }

    @Override
    public void run() {
        startTask.start();
    }

    /** Builds a project: each added task runs before the finish; one not placed after another runs after the start. */
    public static class Builder {
        /** The task added last. */
        public Task lastTask;
        /** Whether the task added last was placed after another task. */
        public boolean lastTaskPlaced;
        public final Project project = new Project();
        /** The project's finish anchor. */
        public final Task finishTask = project.finish;

        public Builder add(Task task) {
            placeLast();
            lastTask = task;
            lastTaskPlaced = false;
            task.addSuccessor(finishTask);
            return this;
        }

        public Project create() {
            placeLast();
            return project;
        }

        private void placeLast() {
            if (lastTask != null && !lastTaskPlaced) {
                project.startTask.addSuccessor(lastTask);
            }
        }
    }
}
