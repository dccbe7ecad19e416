// Stand-in for the Kotlin runtime's bound function reference (kotlin.jvm.internal.FunctionReferenceImpl) as ReadIfAbsentReference, a decompiled copy, extends it: the bound receiver and the referenced method's arity, owner, name and signature.
package runtime;

public abstract class BoundMethodRef {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags | extraFlags;
    }
}
