/*
 * Parcelable with no fields: it writes an object header and closes it at once.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEmpty extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableEmpty> CREATOR = new ParcelCreator(6);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header;
        // A null parcel fails here with NullPointerException.
        parcel.getClass();
        header = ParcelHeaders.beginObject(20293, parcel);
        ParcelHeaders.finishObject(header, parcel);
    }
}
