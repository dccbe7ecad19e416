// Stand-in for the crash reporter's settings continuation (Firebase Crashlytics internals, not served): the task to run once the app settings arrive.
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Task createCrashTask(Object settings);
}
