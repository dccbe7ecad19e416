// Stand-in for Firebase Instance ID (not served here): the messenger of the services process, wrapping its binder.
package q5;

import android.os.IBinder;

public final class e_2 {
    public final IBinder binder;

    public e_2(IBinder binder) {
        this.binder = binder;
    }
}
