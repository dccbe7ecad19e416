// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement service: holder keeps its log writers.
package app.callback;

public class ApiCallback2 {
    public final SpinnerViewHolder holder = new SpinnerViewHolder();

    // The writers are read only after this call.
    public static void ensureLoaded(SpinnerViewHolder holder) {
        holder.load();
    }
}
