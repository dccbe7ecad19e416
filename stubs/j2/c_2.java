// Stand-in for the ring of androidx swiperefreshlayout's CircularProgressDrawable (private there, library not in the build) that MultiAnimatorListener, a decompiled copy, drives: start and current trim and rotation, the colors and the color in use.
package j2;

public class c_2 {
    public float e;
    public float f;
    public float g;
    public float k;
    public float l;
    public float m;
    public int[] i = new int[]{0xFF000000};
    public int j;
    public boolean n;

    public void a(int index) {
        j = index;
    }
}
