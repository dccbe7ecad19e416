/*
 * Bound method reference used as a FieldPresenceTracker's element callback: apply(descriptor,
 * index) stores its answer in the receiver's isAbsent and also returns it.
 */
package callbacks;

import descriptors.TypeDescriptor;
import functional.Transform2;
import runtime.BoundMethodRef;
import kotlin.jvm.internal.Intrinsics;

public final class ReadIfAbsentReference extends BoundMethodRef implements Transform2 {
    @Override
    public final Object apply(Object obj, Object obj2) {
        TypeDescriptor descriptor = (TypeDescriptor) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(descriptor, "p0");
        FieldPresenceTracker fieldPresenceTracker = (FieldPresenceTracker) this.receiver;
        boolean optional = descriptor.isOptionalAt(intValue);
        // True only for a required element whose own descriptor is nullable; an optional element
        // or a required non-null one gives false.
        boolean absent = !optional && descriptor.elementAt(intValue).isNullableType();
        fieldPresenceTracker.isAbsent = absent;
        return Boolean.valueOf(absent);
    }

    public ReadIfAbsentReference(int arity, Object obj, Class cls, String str, String str2, int flags, int extraFlags) {
        super(arity, obj, cls, str, str2, flags, extraFlags);
    }
}
