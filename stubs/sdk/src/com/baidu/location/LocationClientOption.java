// Stand-in for the Baidu location SDK's LocationClientOption, written from the app's call sites. The mode and
// setOpenGps choose the Android providers read; setIsNeedAddress adds the nearest shipped place's address.
// Coordinate type, priority and direction are kept but change nothing (positions are reported as Android gives them).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    int priority;
    boolean openGps;
    String coorType = "gcj02";
    boolean needAddress;
    boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        if (mode != null) this.mode = mode;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
