// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a growable character buffer, p the length and q the chars.
package com.google.android.gms.internal.measurement;

public final class xf {
    public int p;
    public Object q = new char[16];

    // makes room for n more chars after start
    public void d(int start, int n) {
        char[] chars = (char[]) q;
        if (start + n > chars.length) {
            char[] grown = new char[Math.max(chars.length * 2, start + n)];
            System.arraycopy(chars, 0, grown, 0, p);
            q = grown;
        }
    }
}
