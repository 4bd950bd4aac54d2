/*
 * Fetches an id string for this app from a bound binder service. The connection callback stores
 * the service, either as a local instance or as a binder proxy, and wakes a thread waiting on
 * lock. getOpenId needs that proxy in place; it caches the package name and the SHA-1 hex of the
 * app's first signing certificate, then sends both in one transaction. One shared instance is
 * reached through InstanceHolder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OpenIdHelper {
    /**
     * Monitor used only to signal that a connection has arrived.
     */
    public final Object lock = new Object();
    public String packageName = null;
    public OpenIdInterface service = null;
    public String signatureHash = null;
    /**
     * Sets service on connect and clears it on disconnect, so service is null outside a live
     * connection.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            OpenIdInterface connected;
            if (iBinder == null) {
                connected = null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                if (localInterface instanceof OpenIdInterface) {
                    connected = (OpenIdInterface) localInterface;
                } else {
                    // remote service: talk to it through a proxy over the binder
                    OpenIdInterface.Stub.Proxy proxy = new OpenIdInterface.Stub.Proxy();
                    proxy.remote = iBinder;
                    connected = proxy;
                }
            }
            // The field is written before notify so that a thread woken on lock reads the new
            // service.
            OpenIdHelper.this.service = connected;
            synchronized (OpenIdHelper.this.lock) {
                OpenIdHelper.this.lock.notify();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            OpenIdHelper.this.service = null;
        }
    };

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched; class initialization makes that creation
         * happen once.
         */
        public static final OpenIdHelper INSTANCE = new OpenIdHelper();
    }

    public final String getOpenId(Context context) throws RemoteException {
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(this.signatureHash)) {
            String hash = null;
            Signature[] signatureArr;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array read
                // here.
                signatureArr = context.getPackageManager().getPackageInfo(this.packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatureArr = null;
            }
            if (signatureArr != null && signatureArr.length > 0) {
                byte[] byteArray = signatureArr[0].toByteArray();
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA1");
                    if (instance != null) {
                        byte[] digest = instance.digest(byteArray);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // Setting bit 8 forces three hex digits, so substring keeps two with
                            // any leading zero: byte 0x0A becomes 0x10A, "10a", then "0a". A
                            // 20-byte SHA-1 gives 40 characters.
                            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                        }
                        hash = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            // If no signature or digest was found, this stays null, and the next call tries again
            // because null counts as empty.
            this.signatureHash = hash;
        }
        OpenIdInterface.Stub.Proxy proxy = (OpenIdInterface.Stub.Proxy) this.service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(this.packageName);
            data.writeString(this.signatureHash);
            data.writeString("OUID");
            // Transaction code 1 carries the interface token, the package name, the hash and the
            // literal "OUID" in that order; readException rethrows any error the service reported.
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            openId = reply.readString();
        } finally {
            // Both parcels go back to the pool even when transact or a read throws.
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply becomes "", so callers never get null.
        return TextUtils.isEmpty(openId) ? "" : openId;
    }
}
