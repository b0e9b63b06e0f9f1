package unnamed;

import android.os.Parcel;

/**
 * Object headers in a Parcel: the id with the high half set, then the length of the data that follows.
 */
public final class ParcelHeaders {

    private ParcelHeaders() {
    }

    /**
     * Writes the header for id with a length still to come; returns where that length goes.
     */
    public static int beginObject(int id, Parcel parcel) {
        parcel.writeInt(id | 0xFFFF0000);
        int lengthAt = parcel.dataPosition();
        parcel.writeInt(0);
        return lengthAt;
    }

    /**
     * Writes the length of the data written since beginObject returned lengthAt.
     */
    public static void finishObject(int lengthAt, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(lengthAt);
        parcel.writeInt(end - lengthAt - 4);
        parcel.setDataPosition(end);
    }

    /**
     * Reads an object header; returns where the object's data ends.
     */
    public static int readObject(Parcel parcel) {
        parcel.readInt();
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }
}
