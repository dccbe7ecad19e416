// Stand-in for AndroidX RecyclerView internals (the served library keeps them package-private): the flags of a bounds check (a) over a parent b..c and a child d..e. Each 4-bit group of a compares one child edge with one parent edge: bit 1 greater, 2 equal, 4 less; child start with parent start in bits 0-3, with parent end in 4-7, child end with parent start in 8-11, with parent end in 12-15. a() is true when every group that has bits set matches.
package v1;

public class e1_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    public boolean a() {
        int flags = a;
        if ((flags & 0x7) != 0 && (flags & compare(d, b)) == 0) {
            return false;
        }
        if ((flags & 0x70) != 0 && (flags & (compare(d, c) << 4)) == 0) {
            return false;
        }
        if ((flags & 0x700) != 0 && (flags & (compare(e, b) << 8)) == 0) {
            return false;
        }
        return (flags & 0x7000) == 0 || (flags & (compare(e, c) << 12)) != 0;
    }
}
