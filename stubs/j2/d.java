// Stand-in for androidx swiperefreshlayout's CircularProgressDrawable (library not in the build) as MultiAnimatorListener, a decompiled copy, drives it: the turns done (s), whether it is finishing (t), and a step that moves the ring by the animation's fraction.
package j2;

public class d {
    public float s;
    public boolean t;

    // the ring's current trim and rotation, the fraction of the way from its start values
    public void a(float fraction, c_2 ring, boolean lastFrame) {
        ring.e = ring.k + (ring.l - ring.k) * fraction;
        ring.f = ring.l;
        ring.g = ring.m + 0.25f * fraction;
    }
}
