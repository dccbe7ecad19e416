// Stand-in for Firebase Crashlytics (not served here): waits for a task; the stand-in tasks are already complete.
package s8;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeoutException;

public final class f0_2 {
    private f0_2() {
    }

    public static Object a(Task task) throws TimeoutException {
        return task.getResult();
    }
}
