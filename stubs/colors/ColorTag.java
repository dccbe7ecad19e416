// Stand-in for a library colour value handed out by a provider (library internals, not served): one colour.
package colors;

public class ColorTag {
    public final int color;

    public ColorTag(int color) {
        this.color = color;
    }
}
