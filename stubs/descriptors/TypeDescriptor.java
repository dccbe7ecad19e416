// Stand-in for kotlinx-serialization's SerialDescriptor (library not in the build) as the decompiled copies in callbacks/ use it: whether an element is optional, an element's descriptor, and whether a type allows null.
package descriptors;

public interface TypeDescriptor {
    boolean isOptionalAt(int index);

    TypeDescriptor elementAt(int index);

    boolean isNullableType();

    int elementCount();

    Iterable annotationsAt(int index);

    Kinds getKind();

    String nameAt(int index);
}
