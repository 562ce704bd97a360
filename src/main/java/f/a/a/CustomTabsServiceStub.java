/*
 * Receives Binder transactions for the custom tabs service interface and hands each one to the
 * service method for its code. For every known code it checks the interface token and reads the
 * arguments in the order the sender wrote them. It then calls the method and writes a no-exception
 * header followed by the result. Callback binders are wrapped as ICustomTabsCallback before the
 * call. Boolean results travel as an int, 1 for true and 0 for false.
 */
package f.a.a;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.util.ArrayList;

/**
 * Binder stub that decodes custom tabs service transactions and forwards them to the service's
 * methods, which a subclass implements.
 */
public abstract class CustomTabsServiceStub extends Binder implements IInterface, ICustomTabsService {
    public CustomTabsServiceStub() {
        // Registering the descriptor lets same-process callers get this object back from
        // queryLocalInterface, with no parceling.
        this.attachInterface(this, "android.support.customtabs.ICustomTabsService");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Shared by the cases that receive a callback binder.
        ICustomTabsCallback callback;
        switch (code) {
            case 2: {
                // Throws SecurityException if the parcel was written for another interface
                // descriptor.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                long sessionId = data.readLong();
                boolean result = warmup(sessionId);
                // writeNoException must come before the result, because the client reads the
                // exception header first and only then the value.
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 3: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                // asInterface returns the local object when the binder lives in this process and a
                // proxy otherwise. A null binder gives null.
                callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                // The service links the callback's death to the session's clean-up.
                boolean result = newSession(callback);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 4: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                // Each nullable parcelable is preceded by an int flag: 0 means null, otherwise the
                // object follows. Reads must follow the writer's order exactly.
                Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                // The list carries its own length prefix, with -1 meaning null, so it needs no
                // separate flag.
                ArrayList<Bundle> otherLikelyBundles = data.createTypedArrayList(Bundle.CREATOR);
                boolean result = mayLaunchUrl(callback, uri, extras, otherLikelyBundles);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 5: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                String commandName = data.readString();
                Bundle args = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                Bundle result = extraCommand(commandName, args);
                reply.writeNoException();
                // Uses the same 0-or-1 flag for the returned Bundle, so the client knows whether
                // an object follows.
                if (result != null) {
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the bundle as a return value, which
                    // allows it to release resources once it is written.
                    result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 6: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                boolean result = updateVisuals(callback, extras);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 7: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                boolean result = requestPostMessageChannel(callback, uri);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 8: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                String sessionId = data.readString();
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                // This call returns a raw int rather than a boolean, and it is written unchanged.
                int result = postMessage(callback, sessionId, extras);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case 9: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                // The relation int is read before the nullable Uri, in the same order as the
                // method's parameters.
                int relation = data.readInt();
                Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                boolean result = validateRelationship(callback, relation, uri, extras);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case IBinder.INTERFACE_TRANSACTION: {
                // Answers descriptor queries such as getInterfaceDescriptor.
                reply.writeString("android.support.customtabs.ICustomTabsService");
                return true;
            }
            default: {
                // Unknown codes go to Binder's default handling, which returns false for codes it
                // does not know.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
