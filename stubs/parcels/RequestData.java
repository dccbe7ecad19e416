// Stand-in for a Google Play services request parcelable (gms internals, not served): writes its fields to a parcel.
package parcels;

import android.os.Parcel;

public abstract class RequestData {
    public abstract void writeToParcel(Parcel parcel, int flags);
}
