package auth.proxy.creators;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import i.f.a.c.d.l.s.SysUtil;
import com.google.android.gms.auth.api.proxy.ProxyRequest;

/**
 * Rebuilds a ProxyRequest. Besides ids 1 to 5 it accepts id 1000, which fits within the 16-bit id
 * mask.
 */
public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SysUtil.N(parcel);
        String field1 = null;
        byte[] bytes = null;
        Bundle bundle = null;
        // Numeric fields default to 0 when their id is absent.
        long field3 = 0;
        int field2 = 0;
        int field1000 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                field1 = SysUtil.s(parcel, readInt);
            } else if (fieldId == 2) {
                field2 = SysUtil.G(parcel, readInt);
            } else if (fieldId == 3) {
                field3 = SysUtil.I(parcel, readInt);
            } else if (fieldId == 4) {
                bytes = SysUtil.p(parcel, readInt);
            } else if (fieldId == 5) {
                bundle = SysUtil.o(parcel, readInt);
            } else if (fieldId != 1000) {
                SysUtil.L(parcel, readInt);
            } else {
                field1000 = SysUtil.G(parcel, readInt);
            }
        }
        SysUtil.y(parcel, end);
        // The public builder sets its own version code (id 1000) and takes the headers one by one.
        ProxyRequest.Builder builder = new ProxyRequest.Builder(field1).setHttpMethod(field2).setTimeoutMillis(field3).setBody(bytes);
        for (String name : bundle == null ? java.util.Collections.<String>emptySet() : bundle.keySet()) builder.putHeader(name, bundle.getString(name));
        return builder.build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
