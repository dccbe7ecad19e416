// Stand-in for an AndroidX Activity internal (the activity whose plain back press the dispatcher falls back to).
package androidx.activity;

public class n_2 extends android.app.Activity {
    public static void g(n_2 activity) {
        activity.onBackPressed();
    }
}
