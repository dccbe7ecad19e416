// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the application context holder.
package app.callback;

public class l1_2 {
}
