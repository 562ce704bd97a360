package f.a.a;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsService$a;

import g.c.b.d;

import java.util.ArrayList;

/**
 * Binder stub that decodes custom tabs service transactions and forwards them to the enclosing
 * service. Every instance must be a CustomTabsService$a, or the casts below throw.
 */
public abstract class b extends Binder implements IInterface {
    public b() {
        // Registering the descriptor lets same-process callers get this object back from
        // queryLocalInterface, with no parceling.
        this.attachInterface(this, "android.support.customtabs.ICustomTabsService");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        a callback;
        switch (code) {
            case 2: {
                // Throws SecurityException if the parcel was written for another interface
                // descriptor.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                long sessionId = data.readLong();
                boolean result = ((CustomTabsService$a) this).this$0.i(sessionId);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 3: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = a.a_2.e(data.readStrongBinder());
                CustomTabsService$a binder = (CustomTabsService$a) this;
                d sessionToken = new d(callback);
                boolean result = false;
                try {
                    g.c.b.c deathRecipient = new g.c.b.c(binder, sessionToken);
                    // Linking and recording happen under one lock, so other users of the map never
                    // see a half-registered callback.
                    synchronized (binder.this$0.a) {
                        callback.asBinder().linkToDeath(deathRecipient, 0);
                        binder.this$0.a.put(callback.asBinder(), deathRecipient);
                    }
                    result = binder.this$0.d(sessionToken);
                } catch (RemoteException ignored) {
                }
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 4: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = a.a_2.e(data.readStrongBinder());
                // Each nullable parcelable is preceded by an int flag: 0 means null, otherwise the
                // object follows. Reads must follow the writer's order exactly.
                Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                ArrayList<Bundle> otherLikelyBundles = data.createTypedArrayList(Bundle.CREATOR);
                boolean result = ((CustomTabsService$a) this).this$0.c(new d(callback), uri, extras, otherLikelyBundles);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 5: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                String commandName = data.readString();
                Bundle args = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                Bundle result = ((CustomTabsService$a) this).this$0.b(commandName, args);
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 6: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = a.a_2.e(data.readStrongBinder());
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                boolean result = ((CustomTabsService$a) this).this$0.g(new d(callback), extras);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 7: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = a.a_2.e(data.readStrongBinder());
                Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                boolean result = ((CustomTabsService$a) this).this$0.f(new d(callback), uri);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 8: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = a.a_2.e(data.readStrongBinder());
                String sessionId = data.readString();
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                // This call returns a raw int rather than a boolean, and it is written unchanged.
                int result = ((CustomTabsService$a) this).this$0.e(new d(callback), sessionId, extras);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case 9: {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = a.a_2.e(data.readStrongBinder());
                int i = data.readInt();
                Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                boolean result = ((CustomTabsService$a) this).this$0.h(new d(callback), i, uri, extras);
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
