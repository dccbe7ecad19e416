// Stand-in for an AppCompat internal: a drawable that is told to update itself (a(true)) before it is redrawn.
package h;

public abstract class e_2 extends android.graphics.drawable.Drawable {
    public boolean updated;

    public void a(boolean update) {
        updated = update;
    }
}
