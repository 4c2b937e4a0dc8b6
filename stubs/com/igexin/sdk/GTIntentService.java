// Stand-in for the Getui push SDK's GTIntentService: the base of the app's push service. A host hands it an event
// as an Intent started on the service, with one of the EXTRA_ keys below; the matching callback runs on the main
// thread before onStartCommand returns.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** byte[]: a pass-through message's payload. */
    public static final String EXTRA_PAYLOAD = "payload";
    /** String: the client id given to this device. */
    public static final String EXTRA_CLIENT_ID = "clientid";
    /** int: the push service's process id. */
    public static final String EXTRA_PID = "pid";
    /** boolean: whether the push connection is online. */
    public static final String EXTRA_ONLINE = "online";
    /** int: the action of a command result. */
    public static final String EXTRA_CMD_ACTION = "cmdaction";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Context context = getApplicationContext();
            if (intent.hasExtra(EXTRA_PAYLOAD)) {
                onReceiveMessageData(context, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
            }
            if (intent.hasExtra(EXTRA_CLIENT_ID)) {
                onReceiveClientId(context, intent.getStringExtra(EXTRA_CLIENT_ID));
            }
            if (intent.hasExtra(EXTRA_PID)) {
                onReceiveServicePid(context, intent.getIntExtra(EXTRA_PID, 0));
            }
            if (intent.hasExtra(EXTRA_ONLINE)) {
                onReceiveOnlineState(context, intent.getBooleanExtra(EXTRA_ONLINE, false));
            }
            if (intent.hasExtra(EXTRA_CMD_ACTION)) {
                onReceiveCommandResult(context, new GTCmdMessage(intent.getIntExtra(EXTRA_CMD_ACTION, 0)));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
