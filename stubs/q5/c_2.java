// Stand-in for Firebase Instance ID (not served here): the RPC to the services process; that process is not on this machine, so a request fails with SERVICE_NOT_AVAILABLE.
package q5;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class c_2 {
    public Task d(Bundle data) {
        return Task.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
