// Stand-in for the Baidu location SDK's BDLocation: one location fix; the setters let a host say where the device is.
package com.baidu.location;

/**
 * A location fix whose copy constructor carries every field across, so each listener gets its own
 * copy and setters on it leave the source untouched.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double mLatitude;
    private double mLongitude;
    private String mAddrStr;
    private String mProvince;
    private int mLocType = TypeNetWorkLocation;
    private float mSpeed;
    private int mSatelliteNumber;
    private double mAltitude;
    private boolean mHasAltitude;
    private int mGpsAccuracyStatus;
    private int mOperators;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        mLatitude = other.mLatitude;
        mLongitude = other.mLongitude;
        mAddrStr = other.mAddrStr;
        mProvince = other.mProvince;
        mLocType = other.mLocType;
        mSpeed = other.mSpeed;
        mSatelliteNumber = other.mSatelliteNumber;
        mAltitude = other.mAltitude;
        mHasAltitude = other.mHasAltitude;
        mGpsAccuracyStatus = other.mGpsAccuracyStatus;
        mOperators = other.mOperators;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public void setAddrStr(String addrStr) {
        mAddrStr = addrStr;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public int getLocType() {
        return mLocType;
    }

    public void setLocType(int locType) {
        mLocType = locType;
    }

    /**
     * Speed, satellite count, altitude and its flag, GPS accuracy status and operators have no
     * setter here, unlike the SDK's class, so they always read zero or false.
     */
    public float getSpeed() {
        return mSpeed;
    }

    public int getSatelliteNumber() {
        return mSatelliteNumber;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public boolean hasAltitude() {
        return mHasAltitude;
    }

    public int getGpsAccuracyStatus() {
        return mGpsAccuracyStatus;
    }

    public int getOperators() {
        return mOperators;
    }
}
