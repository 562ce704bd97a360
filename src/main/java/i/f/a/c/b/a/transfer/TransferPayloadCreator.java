/*
 * Reads a zzl from a SafeParcelable Parcel and records in presentFields the id of each field it
 * actually read. Id 2 is a list of zzr built by zzr.CREATOR, and id 4 is a zzo built by
 * zzo.CREATOR, so decoding nests. The set goes to the zzl constructor next to the values, because
 * an intField1 of 0 looks the same whether or not id 1 was written. The method compares the final
 * position with end itself instead of calling ensureAtEnd.
 */
package i.f.a.c.b.a.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzl;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import vendor.common.text.format.StringFormatter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Rebuilds a zzl from a Parcel. Fields may arrive in any order, and any id other than 1 to 4 goes
 * to SafeParcelReader.skipUnknownField.
 */
public final class TransferPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A HashSet, so a repeated id is stored once while its variable takes the last value read.
        HashSet<Integer> presentFields = new HashSet<>();
        ArrayList sessions = null;
        zzo stringLists = null;
        int intField3 = 0;
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                intField1 = SafeParcelReader.readInt(parcel, header);
                presentFields.add(1);
            } else if (fieldId == 2) {
                sessions = SafeParcelReader.createTypedList(parcel, header, zzr.CREATOR);
                presentFields.add(2);
            } else if (fieldId == 3) {
                intField3 = SafeParcelReader.readInt(parcel, header);
                presentFields.add(3);
            } else if (fieldId != 4) {
                // Skipped ids are never added to presentFields, and id 4 is handled by the else
                // branch below.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                stringLists = SafeParcelReader.createParcelable(parcel, header, zzo.CREATOR);
                presentFields.add(4);
            }
        }
        // The loop only exits with the position at or beyond end; equality means the last field
        // stopped exactly at the boundary, and anything greater means it was read past end, which
        // throws ParseException carrying end in its message.
        if (parcel.dataPosition() == end) {
            return new zzl(presentFields, intField1, sessions, intField3, stringLists);
        }
        throw new SafeParcelReader.ParseException(StringFormatter.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzl[size];
    }
}
