// Stand-in for the Getui push SDK's PushManager: no push server is reached; it gives a client id (stable for the
// app's package) once initialized.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

import java.nio.charset.Charset;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String mClientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        if (mClientId == null) {
            mClientId = UUID.nameUUIDFromBytes(context.getPackageName().getBytes(Charset.forName("UTF-8")))
                    .toString().replace("-", "");
        }
    }

    /** Null until initialize. */
    public String getClientid(Context context) {
        return mClientId;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
    }
}
