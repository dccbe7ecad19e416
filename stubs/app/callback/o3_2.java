// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement service connection.
package app.callback;

import android.content.ComponentName;

public class o3_2 {
    public Object o;
    public ComponentName component;
    public Runnable pending;

    public void n() {
    }

    public void p() {
    }

    public boolean v() {
        return false;
    }

    public v4_2 E(boolean flag) {
        return new v4_2();
    }

    public void C(Runnable task) {
        pending = task;
    }

    public void z(ComponentName component) {
        this.component = component;
    }
}
