// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the log writers of the measurement service, one per level and kind.
package app.callback;

import android.util.Log;

import logs.LogWriter;

public class SpinnerViewHolder {
    public LogWriter logWriter;
    public LogWriter generalWriter;
    public LogWriter primaryWriter;
    public LogWriter secondaryWriter;
    public LogWriter bulkWriter;
    public LogWriter infoWriter;
    public LogWriter warnWriter;
    public LogWriter bothWriter;
    public LogWriter detailWriter;

    // Creates the writers on first use.
    void load() {
        if (logWriter != null) {
            return;
        }
        generalWriter = new LogWriter(Log.VERBOSE);
        primaryWriter = new LogWriter(Log.ERROR);
        secondaryWriter = new LogWriter(Log.ERROR);
        logWriter = new LogWriter(Log.ERROR);
        bulkWriter = new LogWriter(Log.INFO);
        infoWriter = new LogWriter(Log.WARN);
        warnWriter = new LogWriter(Log.WARN);
        bothWriter = new LogWriter(Log.WARN);
        detailWriter = new LogWriter(Log.DEBUG);
    }
}
