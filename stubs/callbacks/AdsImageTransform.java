// Part of the kotlinx-serialization stand-in (library not in the build): the check run before the alternative names of a descriptor are collected.
package callbacks;

import descriptors.TypeDescriptor;

import jsonformat.JsonFormat;

public final class AdsImageTransform {
    private AdsImageTransform() {
    }

    public static void verify(JsonFormat json, TypeDescriptor descriptor) {
        if (json == null || descriptor == null) {
            throw new NullPointerException("json and descriptor are required");
        }
    }
}
