// Stand-in for Firebase Crashlytics (not served here): the thread checks; q() runs anywhere here.
package a6;

public final class b_2 {
    private b_2() {
    }

    public static void q() {
    }
}
