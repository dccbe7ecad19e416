// Stand-in for Google Play services (not served here): parcel helpers: a is the marker of a non-null parcelable.
package e6;

public final class a_2 {
    public static final int a = 1;

    private a_2() {
    }
}
