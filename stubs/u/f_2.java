// Stand-in for AndroidX ConstraintLayout solver internals (not served here): a solver variable: v holds its strengths.
package u;

public class f_2 {
    public final float[] v = new float[9];
}
