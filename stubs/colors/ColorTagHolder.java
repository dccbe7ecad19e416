// Stand-in for a library holder of a provided colour (library internals, not served).
package colors;

public class ColorTagHolder {
    public final ColorTag tag;

    public ColorTagHolder(ColorTag tag) {
        this.tag = tag;
    }
}
