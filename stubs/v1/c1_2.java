// Stand-in for AndroidX RecyclerView internals (the served library keeps them package-private): a full-span item of a staggered grid: o is its position.
package v1;

public class c1_2 {
    public int o;
}
