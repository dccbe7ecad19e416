// Stand-in for a Glide-internal holder that the app's merged callback classes name (the served Glide 4.11 has no class of this name): carries nothing the app reads.
package com.bumptech.glide;

public final class g {
}
