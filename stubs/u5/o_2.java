// Stand-in for Google Play services (not served here): a request sent to the services process.
package u5;

import android.os.Parcel;

public class o_2 {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
