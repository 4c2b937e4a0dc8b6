// Stand-in for the Baidu location SDK's LocationClient: hands its listeners (on the main thread) the location a host
// last gave with setHostLocation, on start and whenever the host gives a new one while it runs; none before that.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final List<LocationClient> sStarted = new ArrayList<>();
    private static BDLocation sHostLocation;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();

    public LocationClient(Context context) {
    }

    /** Where the device is from now on (null: no fix); running clients are told at once. */
    public static void setHostLocation(BDLocation location) {
        sHostLocation = location;
        for (LocationClient client : new ArrayList<>(sStarted)) {
            client.deliver();
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (!sStarted.contains(this)) {
            sStarted.add(this);
        }
        deliver();
    }

    public void stop() {
        sStarted.remove(this);
    }

    public boolean isStarted() {
        return sStarted.contains(this);
    }

    private void deliver() {
        if (sHostLocation == null) {
            return;
        }
        final BDLocation location = new BDLocation(sHostLocation);
        if (!mOption.isNeedAddress()) {
            location.setAddrStr(null);
            location.setProvince(null);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
