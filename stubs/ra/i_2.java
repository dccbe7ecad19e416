// Stand-in for Firebase Crashlytics (not served here): the step that sends the cached reports once sending is allowed; nothing is sent from this machine, so it completes at once.
package ra;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class i_2 implements SuccessContinuation {
    public final int kind;
    public final Object owner;

    public i_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Task then(Object result) {
        return Task.forResult(null);
    }
}
