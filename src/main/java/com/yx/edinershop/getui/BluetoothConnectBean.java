package com.yx.edinershop.getui;

import android.bluetooth.BluetoothDevice;

/**
 * Last printer connection state of BluetoothConnectService. what is the message code of
 * BluetoothSetUtil (4 connected, 5 not connected, 6 connect failed, 7 no saved printer, 8 no
 * paired device, 9 a paired device that is not the saved one), or 3 when auto print is off.
 * device is set when the message carried one.
 */
public class BluetoothConnectBean {

    private int what;
    private BluetoothDevice device;

    public BluetoothConnectBean(int what, BluetoothDevice device) {
        this.what = what;
        this.device = device;
    }

    public int getWhat() {
        return what;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
