// Part of the stand-in for Okio internals (the served okio 1.17 keeps Buffer.head, Segment and Options.trie package-private): options to select from, as the trie p.
package sd;

public final class o_2 {
    public final int[] p;

    public o_2(int[] trie) {
        this.p = trie;
    }
}
