// Part of the kotlinx-serialization stand-in (library not in the build): the kinds of a descriptor.
package descriptors;

public enum Kinds {
    ENUM, CLASS
}
