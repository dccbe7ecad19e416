// Part of the stand-in for Okio internals (the served okio 1.17 keeps Buffer.head, Segment and Options.trie package-private): a segment: bytes a from position b to limit c, next segment f (the segments form a ring).
package sd;

public final class r_2 {
    public final byte[] a;
    public int b;
    public int c;
    public r_2 f;

    public r_2(byte[] data, int pos, int limit) {
        this.a = data;
        this.b = pos;
        this.c = limit;
        this.f = this;
    }
}
