// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a holder of the measurement service.
package com.bumptech.glide.manager;

public class r_2 {
    public Object b;
}
