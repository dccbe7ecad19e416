// Stand-in for Glide's image header stream reader interface (internal to Glide, not public in the served 4.11): big-endian reads from a stream.
package imageio;

import java.io.IOException;

public interface ByteReader {
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;
}
