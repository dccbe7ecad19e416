/*
 * Defers a task to the activity's next draw. execute() stores it; when q is false it posts a d(1,
 * this) onto the next animation frame, and when q is true it invalidates the decor view. onDraw()
 * runs and clears the task, and if the tracker's b is set, posts run() to remove this draw
 * listener. With no task pending, removal is posted once deadline o has passed.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

/**
 * Executor that runs the submitted task on the next draw of the activity's decor view and
 * removes itself as draw listener once the report is done or ten seconds have passed.
 */
public final class m_2 implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    /**
     * Task waiting for the next draw; an execute() before that draw replaces it.
     */
    public Runnable p;
    public final f.h_2 r;
    /**
     * Checked only when onDraw() runs with no task pending.
     */
    public final long o;
    public boolean q;

    public m_2(f.h_2 activity) {
        this.r = activity;
        this.o = SystemClock.uptimeMillis() + 10000;
        this.q = false;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.p = runnable;
        View decorView = this.r.getWindow().getDecorView();
        if (q) {
            // invalidate() must be called on the UI thread; other threads use postInvalidate().
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            }
            decorView.postInvalidate();
            return;
        }
        decorView.postOnAnimation(new d(1, this));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.p;
        if (runnable != null) {
            runnable.run();
            this.p = null;
            com.bumptech.glide.manager.u_2 tracker = r.w;
            boolean b;
            synchronized (tracker.c) {
                b = tracker.b;
            }
            if (b) {
                this.q = false;
                // Removal is posted, not done here, because a draw listener cannot be removed
                // while onDraw() is being dispatched.
                this.r.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.o) {
            this.q = false;
            this.r.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        View decorView = this.r.getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnDrawListener(this);
    }
}
