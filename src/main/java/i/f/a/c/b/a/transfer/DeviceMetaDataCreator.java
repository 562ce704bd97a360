/*
 * Reads a DeviceMetaData from a SafeParcelable Parcel: an int at id 1, booleans at ids 2 and 4,
 * and a long at id 3, with any other id skipped. The values go to the constructor in id order
 * after ensureAtEnd checks the final position.
 */
package i.f.a.c.b.a.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

public final class DeviceMetaDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields stay at 0 or false, and a repeated id keeps the last value read.
        long longField3 = 0;
        boolean boolField4 = false;
        boolean boolField2 = false;
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                intField1 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                boolField2 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                longField3 = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                boolField4 = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceMetaData(intField1, boolField2, longField3, boolField4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceMetaData[size];
    }
}
