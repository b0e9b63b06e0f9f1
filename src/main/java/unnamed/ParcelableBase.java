package unnamed;

import android.os.Parcelable;

/**
 * Base of the Parcelables written with ParcelHeaders.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
