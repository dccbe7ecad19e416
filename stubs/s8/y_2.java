// Stand-in for Firebase Crashlytics (not served here): the data collection settings: e completes when sending is allowed.
package s8;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class y_2 {
    public Object e = new TaskCompletionSource();
}
