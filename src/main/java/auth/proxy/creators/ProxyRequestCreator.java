/*
 * Decodes a ProxyRequest from a SafeParcel-encoded Parcel. It collects a string, an int, a long, a
 * byte array and a Bundle of headers by id, plus the int under id 1000. It then rebuilds the
 * request through the public builder, copying each Bundle entry back as a header. newArray
 * supplies typed arrays.
 */
package auth.proxy.creators;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        byte[] bytes = null;
        Bundle bundle = null;
        // Id 3 is read as a long and id 2 as an int; a missing id leaves 0.
        long field3 = 0;
        int field2 = 0;
        int field1000 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                field1 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 4) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId == 5) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else if (fieldId != 1000) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field1000 = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The public builder sets its own version code (id 1000) and takes the headers one by one.
        ProxyRequest.Builder builder = new ProxyRequest.Builder(field1).setHttpMethod(field2).setTimeoutMillis(field3).setBody(bytes);
        // A null Bundle (id 5 absent) gives an empty loop, so no headers are added. Each value is
        // read with getString, which yields null for a key stored as another type; a Bundle with
        // two string keys adds two headers.
        for (String name : bundle == null ? java.util.Collections.<String>emptySet() : bundle.keySet()) builder.putHeader(name, bundle.getString(name));
        return builder.build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
