// Stand-in for kotlinx-serialization's char-array pool base (library not in the build) that SharedInstance, a decompiled copy, extends: the queue of pooled arrays.
package androidx.datastore.preferences.protobuf;

import kotlin.collections.ArrayDeque;

public class j_2 {
    public ArrayDeque b;
}
