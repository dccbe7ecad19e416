// Stand-in for an AndroidX Activity internal (a runnable that runs the task pending in the fully-drawn executor m_2).
package androidx.activity;

public final class d implements Runnable {
    public final int kind;
    public final Object target;

    public d(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        m_2 executor = (m_2) target;
        if (executor.p != null) {
            executor.p.run();
            executor.p = null;
        }
    }
}
