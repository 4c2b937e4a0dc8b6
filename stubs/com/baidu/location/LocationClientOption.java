// Stand-in for the Baidu location SDK's LocationClientOption: the settings of a location client.
package com.baidu.location;

public class LocationClientOption {

    private boolean mIsNeedAddress;

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
    }

    /** Without it, fixes come without address and province. */
    public boolean isNeedAddress() {
        return mIsNeedAddress;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }
}
