/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.telbelia.lib_keeplive;
// The binder the local and remote keep-alive services hand each other, so that each learns when
// the other's process dies.
public interface IMyAidlInterface extends android.os.IInterface
{
  /** Default implementation for IMyAidlInterface. */
  public static class Default implements com.telbelia.lib_keeplive.IMyAidlInterface
  {
    /**
     * Ignores its arguments and returns without doing anything.
     */
    @Override public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder backs this implementation, so it cannot be passed to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.telbelia.lib_keeplive.IMyAidlInterface
  {
    /**
     * The proxy writes this token and the stub checks it; both ends must use the same string or
     * enforceInterface rejects the call.
     */
    private static final java.lang.String DESCRIPTOR = "com.telbelia.lib_keeplive.IMyAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under the descriptor, so queryLocalInterface in asInterface can
      // return it directly within the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.telbelia.lib_keeplive.IMyAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.telbelia.lib_keeplive.IMyAidlInterface asInterface(android.os.IBinder obj)
    {
      // A null binder yields a null interface.
      if ((obj==null)) {
        return null;
      }
      // A binder from the same process returns the stub itself, so calls skip parceling; a binder
      // from another process returns null here and is wrapped in a Proxy instead.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.telbelia.lib_keeplive.IMyAidlInterface))) {
        return ((com.telbelia.lib_keeplive.IMyAidlInterface)iin);
      }
      return new com.telbelia.lib_keeplive.IMyAidlInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs on the receiving side: it reads the arguments in exactly the order Proxy.basicTypes
     * writes them, calls the implementation, then writes an empty exception header into the reply.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // A descriptor query is answered before any other code is looked up.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_basicTypes:
        {
          // Rejects a parcel whose interface token does not match DESCRIPTOR.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          long _arg1;
          _arg1 = data.readLong();
          boolean _arg2;
          // Booleans travel as ints, and any non-zero value reads as true.
          _arg2 = (0!=data.readInt());
          float _arg3;
          _arg3 = data.readFloat();
          double _arg4;
          _arg4 = data.readDouble();
          java.lang.String _arg5;
          _arg5 = data.readString();
          this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          reply.writeNoException();
          break;
        }
        default:
        {
          // Unknown codes fall through to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Returning true tells the caller that the transaction was handled.
      return true;
    }
    private static class Proxy implements com.telbelia.lib_keeplive.IMyAidlInterface
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException
      {
        // Both parcels come from the platform's pool and are given back in the finally block, even
        // if the call throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token is written first so the stub's enforceInterface can check it before any
          // argument is read.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(anInt);
          _data.writeLong(aLong);
          _data.writeInt(((aBoolean)?(1):(0)));
          _data.writeFloat(aFloat);
          _data.writeDouble(aDouble);
          _data.writeString(aString);
          // Flags 0 makes the call synchronous: it blocks until the other side's onTransact
          // returns.
          boolean _status = mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
          // Rethrows here any exception that the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * This is the first code in the user range; Proxy sends it and onTransact dispatches on it.
     */
    static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  /**
   * The only remote method: it carries an int, a long, a boolean, a float, a double and a String
   * to the other side and returns nothing.
   */
  public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException;
}
