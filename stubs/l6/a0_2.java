// Stand-in for Firebase Instance ID (not served here): the continuation that hands a reply bundle on unchanged.
package l6;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class a0_2 {
    public static final SuccessContinuation u = result -> Task.forResult(result);

    private a0_2() {
    }
}
