/*
 * Rebuilds a Parcelable from a Parcel by the kind fixed at construction. Only kind 6 is handled,
 * and both methods throw IllegalStateException for any other kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes the Parcelable of the given kind back from a Parcel: kind 6 is ParcelableEmpty.
 */
public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Jumps to the end offset that readObject computes, which skips the header and the whole
        // data block, since the empty kind reads no fields.
        parcel.setDataPosition(ParcelHeaders.readObject(parcel));
        switch (this.kind) {
            case 6:
                return new ParcelableEmpty();
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 6:
                return new ParcelableEmpty[size];
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
