/*
 * Streams a file as an OkHttp request body while reporting upload progress on the Android main
 * thread. writeTo copies the file into the sink in 2048-byte chunks, and after each chunk it posts
 * a ProgressUpdater that turns the running byte count into a percentage. Once the file is
 * exhausted it posts onFinish, and the main looper runs these callbacks in the order they were
 * posted.
 */
package com.cyviza.apartment.Utiles;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody
{
    private File mfile;
    private String mPath;
    private String content_type;
    private UploadCallbacks mListener;
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(final File file, String content_type, final UploadCallbacks listener)
    {
        this.mfile = file;
        this.content_type = content_type;
        this.mListener = listener;
    }

    @Override
    public MediaType contentType()
    {
        return MediaType.parse(content_type);
    }

    @Override
    public long contentLength() throws IOException
    {
        return mfile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException
    {
        long fileLength = mfile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mfile);
        long uploaded = 0;
        try {
            // Posting through a main-looper Handler lets listener callbacks touch the UI even
            // though writeTo runs on whatever thread executes the request.
            Handler handler = new Handler(Looper.getMainLooper());
            int read;
            while ((read = in.read(buffer)) != -1) {

                // Each post reports the bytes written including this chunk, so one update is sent per
                // chunk of up to 2048 bytes.
                uploaded += read;
                sink.write(buffer, 0, read);
                handler.post(new ProgressUpdater(uploaded, fileLength));
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onFinish();
                }
            });
        } finally {
            // The stream is closed even when a read or sink write throws, and in that case
            // onFinish is never posted.
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable
    {
        private long mUploaded;
        private long mTotal;


        public ProgressUpdater(long uploaded, long total)
        {
            mTotal = total;
            mUploaded = uploaded;

        }

        @Override
        public void run()
        {
            // Multiplying before dividing keeps precision in long arithmetic, so 1024 of 4096
            // bytes gives 25. An empty file never reaches this, because the loop posts no updates.
            mListener.onProgressUpdate((int) (100 * mUploaded / mTotal));
        }
    }
}
