/*
 * Reads a zzt from a SafeParcelable Parcel: two ints, a string, a byte array, a PendingIntent and
 * a nested DeviceMetaData, at ids 1 to 6. Each id that is read is added to presentFields, which
 * goes to the zzt constructor along with the values. The final position is checked inline, so
 * reading past end raises ParseException instead of returning an object.
 */
package i.f.a.c.b.a.transfer;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzt;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import vendor.common.text.format.StringFormatter;

import java.util.HashSet;

public final class TransferRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Only ids 1 to 6 can enter this set, never skipped ones; for example, a parcel that holds
        // ids 1 and 5 yields {1, 5}.
        HashSet<Integer> presentFields = new HashSet<>();
        byte[] bytes = null;
        DeviceMetaData deviceMetaData = null;
        String stringField2 = null;
        PendingIntent pendingIntent = null;
        int intField1 = 0;
        int intField3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    presentFields.add(1);
                    break;
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    presentFields.add(2);
                    break;
                case 3:
                    intField3 = SafeParcelReader.readInt(parcel, header);
                    presentFields.add(3);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    presentFields.add(4);
                    break;
                case 5:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    presentFields.add(5);
                    break;
                case 6:
                    // The nested DeviceMetaData is parsed by DeviceMetaData.CREATOR, which has its
                    // own header and end offset, before this loop reads the next header.
                    deviceMetaData = SafeParcelReader.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                    presentFields.add(6);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Equality means the last field ended exactly at end; since the loop stops at or beyond
        // end, any other position is an overread.
        if (parcel.dataPosition() == end) {
            // Arguments run presentFields and then ids 1 to 6 in order.
            return new zzt(presentFields, intField1, stringField2, intField3, bytes, pendingIntent, deviceMetaData);
        }
        throw new SafeParcelReader.ParseException(StringFormatter.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzt[size];
    }
}
