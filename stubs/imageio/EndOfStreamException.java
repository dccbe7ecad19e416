// Stand-in for Glide's header reader end-of-stream signal (internal to Glide, not public in the served 4.11).
package imageio;

import java.io.IOException;

public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
