/*
 * Holds an ElementTracker for one descriptor whose per-element callback is a ReadIfAbsentReference
 * bound to this object, so each callback call writes its answer into isAbsent.
 */
package callbacks;

import descriptors.TypeDescriptor;
import markers.ElementTracker;
import kotlin.jvm.internal.Intrinsics;

public final class FieldPresenceTracker {
    public boolean isAbsent;
    public final ElementTracker lazySerializer;

    public FieldPresenceTracker(TypeDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.lazySerializer = new ElementTracker(descriptor, new ReadIfAbsentReference(2, this, FieldPresenceTracker.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 0));
    }
}
