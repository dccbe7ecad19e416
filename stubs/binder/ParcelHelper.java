// Stand-in for the Google Play services parcel writer's constants (gms internals, not served).
package binder;

public final class ParcelHelper {
    public static int marker = 0x4f45;

    private ParcelHelper() {
    }
}
