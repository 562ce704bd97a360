package auth.proxy.creators;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import i.f.a.c.d.l.s.SysUtil;
import com.google.android.gms.auth.api.proxy.ProxyResponse;

/**
 * Rebuilds a ProxyResponse from ids 1 to 5 plus id 1000.
 */
public final class ProxyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SysUtil.N(parcel);
        PendingIntent pendingIntent = null;
        Bundle bundle = null;
        byte[] bytes = null;
        // Ints default to 0, and objects to null, for any id not present.
        int field1 = 0;
        int field3 = 0;
        int field1000 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                field1 = SysUtil.G(parcel, readInt);
            } else if (fieldId == 2) {
                // Id 2 is a nested PendingIntent. The other object ids are 4, a Bundle, and 5, a
                // byte array.
                pendingIntent = SysUtil.r(parcel, readInt, PendingIntent.CREATOR);
            } else if (fieldId == 3) {
                field3 = SysUtil.G(parcel, readInt);
            } else if (fieldId == 4) {
                bundle = SysUtil.o(parcel, readInt);
            } else if (fieldId == 5) {
                bytes = SysUtil.p(parcel, readInt);
            } else if (fieldId != 1000) {
                SysUtil.L(parcel, readInt);
            } else {
                field1000 = SysUtil.G(parcel, readInt);
            }
        }
        SysUtil.y(parcel, end);
        // The public constructor sets its own version code (id 1000) and takes the Bundle (id 4) before the bytes (id 5).
        return new ProxyResponse(field1, pendingIntent, field3, bundle, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyResponse[size];
    }
}
