// Stand-in for a library's text view helper (library internals merged into app.dispatch.CallbackDispatcher, not served here): holds the text view it formats.
package text;

import android.widget.TextView;

public class TextFormatter {
    public final TextView view;

    public TextFormatter(TextView view) {
        this.view = view;
    }
}
