// Stand-in for the Baidu location SDK's LocationClientOption: the settings of a location client.
package com.baidu.location;

public class LocationClientOption {

    private String mCoorType = "gcj02";
    private boolean mOpenGps;
    private boolean mIsNeedAddress;

    public String getCoorType() {
        return mCoorType;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public boolean isOpenGps() {
        return mOpenGps;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    /** Without it, fixes come without address and province. */
    public boolean isNeedAddress() {
        return mIsNeedAddress;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }
}
