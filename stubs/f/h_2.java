// Stand-in for the AndroidX ComponentActivity of activity 1.8 (the served 1.0 has no fully-drawn reporter): an activity with its reporter w. Elsewhere f.h_2 is AppCompatActivity.
package f;

public class h_2 extends androidx.activity.ComponentActivity {
    public final com.bumptech.glide.manager.u_2 w = new com.bumptech.glide.manager.u_2();
}
