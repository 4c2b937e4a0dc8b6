/*
 * Holds one row of the Bluetooth device list: the name and address shown, a state code, and the
 * device object the row stands for.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * One row of the nearby Bluetooth device list. state: 0 disconnected, 3 connecting, other values
 * (1) can connect.
 */
public class BluetoothListBean {

    private String name;
    private String address;
    /**
     * An int field starts at 0 until setState is called, so a new row counts as disconnected.
     */
    private int state;
    /**
     * Stays null until setBluetoothDevice is called.
     */
    private BluetoothDevice bluetoothDevice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }
}
