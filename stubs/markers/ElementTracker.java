// Stand-in for kotlinx-serialization's ElementMarker (library not in the build) as FieldPresenceTracker, a decompiled copy, builds it: the descriptor whose elements are tracked and the check asked for each element that was not read.
package markers;

import descriptors.TypeDescriptor;
import functional.Transform2;

public final class ElementTracker {
    public final TypeDescriptor descriptor;
    public final Transform2 readIfAbsent;

    public ElementTracker(TypeDescriptor descriptor, Transform2 readIfAbsent) {
        this.descriptor = descriptor;
        this.readIfAbsent = readIfAbsent;
    }
}
