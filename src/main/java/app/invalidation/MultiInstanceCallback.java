/*
 * Binder glue for a one-method callback interface, registered under the descriptor
 * androidx.room.IMultiInstanceInvalidationCallback, that delivers an array of table names. Stub is
 * the receiving side: a subclass supplies onInvalidated, and onTransact turns incoming transaction
 * code 1 into that call. Proxy2 is the sending side: it packs the names into a Parcel and sends
 * code 1 one-way, so the caller never waits for a reply. asInterface returns the local object when
 * the binder lives in this process and otherwise wraps it in Proxy2.
 */
package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceCallback extends IInterface {

    abstract class Stub extends Binder implements MultiInstanceCallback {

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return the object
            // itself, which asInterface relies on to skip the proxy in-process.
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public static MultiInstanceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                return iin != null && iin instanceof MultiInstanceCallback ? (MultiInstanceCallback) iin : new Proxy2(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "androidx.room.IMultiInstanceInvalidationCallback";
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // A call transaction must begin with the matching token written by
                // writeInterfaceToken, otherwise enforceInterface throws.
                data.enforceInterface(descriptor);
            }

            // INTERFACE_TRANSACTION is the transaction asking for the descriptor
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code == 1) {
                // No reply is written because Proxy2 sends this call one-way with a null reply
                // Parcel.
                this.onInvalidated(data.createStringArray());
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements MultiInstanceCallback {

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

    void onInvalidated(String[] tables) throws RemoteException;
}
