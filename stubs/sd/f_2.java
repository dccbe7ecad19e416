// Part of the stand-in for Okio internals (the served okio 1.17 keeps Buffer.head, Segment and Options.trie package-private): a buffer of bytes held in one segment o (null when empty).
package sd;

import java.nio.charset.Charset;

public final class f_2 {
    public r_2 o;

    public f_2(byte[] data) {
        if (data.length > 0) {
            o = new r_2(data.clone(), 0, data.length);
        }
    }

    public long size() {
        return o == null ? 0 : o.c - o.b;
    }

    public byte O(long index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + " of " + size());
        }
        return o.a[o.b + (int) index];
    }

    public String f0(long byteCount, Charset charset) {
        if (byteCount > size()) {
            throw new IllegalArgumentException("byteCount " + byteCount + " > size " + size());
        }
        String text = new String(o == null ? new byte[0] : o.a, o == null ? 0 : o.b, (int) byteCount, charset);
        skip(byteCount);
        return text;
    }

    public void skip(long byteCount) {
        if (byteCount > size()) {
            throw new IllegalArgumentException("byteCount " + byteCount + " > size " + size());
        }
        if (o == null) {
            return;
        }
        o.b += (int) byteCount;
        if (o.b == o.c) {
            o = null;
        }
    }
}
