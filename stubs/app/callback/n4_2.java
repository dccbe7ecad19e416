// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the marker argument of the upload controller.
package app.callback;

public class n4_2 {
}
