package upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file sent as an upload body that reports how much of it has been written, in percent, on the
 * main thread.
 */
public class FileRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;

    public final File file;
    public final int kind;
    public final ProgressListener listener;

    public FileRequestBody(File file, int kind, ProgressListener listener) {
        this.file = file;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        // writeTo may run off the main thread, so progress updates go through a handler on the
        // main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sent += read;
                sink.write(buffer, 0, read);
                // An empty file reports 100 to avoid dividing by zero; for example, 4096 of 10000
                // bytes gives 40.
                int percent = total == 0 ? 100 : (int) (100 * sent / total);
                // percent is effectively final, so the lambda can capture it, and each chunk posts
                // its own update.
                handler.post(() -> listener.updateProgress(percent));
            }
        }
    }
}
