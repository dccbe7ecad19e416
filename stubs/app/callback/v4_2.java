// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a batch of events to upload.
package app.callback;

public class v4_2 {
}
