// Stand-in for Firebase Instance ID (not served here): the executor that runs a continuation on the calling thread.
package f;

import java.util.concurrent.Executor;

public final class m_2 {
    public static final Executor q = Runnable::run;

    private m_2() {
    }
}
