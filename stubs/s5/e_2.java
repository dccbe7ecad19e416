// Stand-in for Google Play services (not served here): the exception a failed call carries, with its status.
package s5;

import com.google.android.gms.common.api.Status;

public class e_2 extends Exception {
    public final Status status;

    public e_2(Status status) {
        this.status = status;
    }
}
