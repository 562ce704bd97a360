package i.f.a.c.b.a.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.accounttransfer.zzo;

import java.util.ArrayList;

/**
 * Builds a zzo from a Parcel. Ids 2 to 6 each hold a string list, and any other id goes to
 * SafeParcelReader.skipUnknownField.
 */
public final class TransferStringListsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> stringList2 = null;
        ArrayList<String> stringList3 = null;
        ArrayList<String> stringList4 = null;
        ArrayList<String> stringList5 = null;
        ArrayList<String> stringList6 = null;
        // Absent fields stay null, or 0 for id 1. Unlike the zzl reader, nothing records which ids
        // were present.
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    stringList2 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 3:
                    stringList3 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 4:
                    stringList4 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 5:
                    stringList5 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    stringList6 = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The final position is checked through SafeParcelReader.ensureAtEnd with end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzo(intField1, stringList2, stringList3, stringList4, stringList5, stringList6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzo[size];
    }
}
