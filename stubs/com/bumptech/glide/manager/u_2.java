// Stand-in for an AndroidX Activity internal (the fully-drawn reporter of activity 1.8, not in the served 1.0).
package com.bumptech.glide.manager;

public class u_2 {
    public final Object c = new Object();
    public boolean b;
}
