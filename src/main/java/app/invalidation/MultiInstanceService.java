/*
 * Binder glue for a three-call service: register a callback under a name and get an int id back,
 * unregister a callback by that id, and broadcast an array of table names under a client id. Stub
 * decodes transaction codes 1 to 3 into the abstract methods, and Proxy2 encodes the same calls on
 * the caller's side, so both sides must agree on the code numbers and on the order each argument
 * is written and read. register and unregister are synchronous and carry an exception status in
 * the reply, while broadcastInvalidation is one-way. asInterface returns the local Stub when the
 * binder is in-process and otherwise wraps it in Proxy2.
 */
package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.ResourceStrings;

public interface MultiInstanceService extends IInterface {

    abstract class Stub extends Binder implements MultiInstanceService {

        public Stub() {
            this.attachInterface(this, ResourceStrings.lookupStringFlagged("4178"));
        }

        public static MultiInstanceService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
                return iin != null && iin instanceof MultiInstanceService ? (MultiInstanceService) iin : new Proxy2(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "androidx.room.IMultiInstanceInvalidationService";
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            // INTERFACE_TRANSACTION is the transaction asking for the descriptor
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else {
                int _result;
                switch (code) {
                    case 1:
                        // Arguments are read in the order Proxy2.register writes them, callback
                        // binder first and then the name; asInterface yields null when a null
                        // binder was sent.
                        _result = this.register(MultiInstanceCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
                        // The status goes before the result because Proxy2 calls readException
                        // first and only then reads the int.
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 2:
                        this.unregister(MultiInstanceCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 3:
                        // One-way call: the sender passes no reply Parcel, so nothing is written
                        // back.
                        this.broadcastInvalidation(data.readInt(), data.createStringArray());
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy2 implements MultiInstanceService {

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int register(MultiInstanceCallback callback, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeStrongInterface(callback);
                    data.writeString(name);
                    // Flags 0 makes transact block until the remote onTransact has returned and
                    // filled the reply.
                    remote.transact(1, data, reply, 0);
                    // readException rethrows an exception the remote side reported, before the int
                    // result is read.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    // Both Parcels came from the pool through obtain, so they are recycled here
                    // even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void unregister(MultiInstanceCallback callback, int clientId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeStrongInterface(callback);
                    data.writeInt(clientId);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ResourceStrings.lookupStringFlagged("4170"));
                    data.writeInt(clientId);
                    data.writeStringArray(tables);
                    // FLAG_ONEWAY returns once the call is queued, so exceptions raised on the
                    // receiving side do not reach this caller.
                    remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    int register(MultiInstanceCallback callback, String name) throws RemoteException;

    void unregister(MultiInstanceCallback callback, int clientId) throws RemoteException;

    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;
}
