/*
 * Reads a zzr from a SafeParcelable Parcel, marking each id from 1 to 5 in presentFields as it is
 * read. Id 2 holds a nested zzt that zzt.CREATOR rebuilds before the loop moves on. After the
 * loop, the position is compared with end: an overread throws ParseException, and otherwise
 * presentFields and the values go to the zzr constructor.
 */
package i.f.a.c.b.a.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.auth.api.accounttransfer.zzt;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import vendor.common.text.format.StringFormatter;

import java.util.HashSet;

/**
 * Builds a zzr. Ids 1 to 5 are read and each is marked in presentFields, while other ids go to
 * SafeParcelReader.skipUnknownField.
 */
public final class TransferSessionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        HashSet<Integer> presentFields = new HashSet<>();
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        // Stays null if id 2 is absent, and in that case 2 is also missing from presentFields.
        zzt request = null;
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                intField1 = SafeParcelReader.readInt(parcel, header);
                presentFields.add(1);
            } else if (fieldId == 2) {
                request = SafeParcelReader.createParcelable(parcel, header, zzt.CREATOR);
                presentFields.add(2);
            } else if (fieldId == 3) {
                stringField3 = SafeParcelReader.createString(parcel, header);
                presentFields.add(3);
            } else if (fieldId == 4) {
                stringField4 = SafeParcelReader.createString(parcel, header);
                presentFields.add(4);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                stringField5 = SafeParcelReader.createString(parcel, header);
                presentFields.add(5);
            }
        }
        // The loop exits only at or beyond end, so equality confirms that no field ran past the
        // object's boundary.
        if (parcel.dataPosition() == end) {
            // Arguments run presentFields and then ids 1 to 5 in order.
            return new zzr(presentFields, intField1, request, stringField3, stringField4, stringField5);
        }
        throw new SafeParcelReader.ParseException(StringFormatter.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzr[size];
    }
}
