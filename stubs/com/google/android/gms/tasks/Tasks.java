// Stand-in for Google Play services Tasks' helpers (not served here): joins finished tasks.
package com.google.android.gms.tasks;

import java.util.Collection;

public final class Tasks {
    private Tasks() {
    }

    // Succeeds when every task succeeded; otherwise fails with the first task's exception.
    public static Task<Void> whenAll(Collection<? extends Task> tasks) {
        for (Task task : tasks) {
            if (task != null && !task.isSuccessful()) {
                return Task.forException(task.getException());
            }
        }
        return Task.forResult(null);
    }
}
