/*
 * Envelope for list responses, used by JsonConvert with jsonType 1 and filled by fastjson through
 * its setters. The converter reads StateCode to decide between returning the envelope and throwing
 * an ApiException that carries StateMsg. It replaces List with a typed list, or null when the list
 * is empty, and saves LoginKey and, when non-empty, ImageCatchPath to preferences.
 */
package com.yx.edinershop.http.response;

import java.io.Serializable;

public class LayArrayResponse<T> implements Serializable {

    private int StateCode;//状态码
    private int SumCount;
    private String ImageCatchPath;

    private String StateMsg;

    private String LoginKey;

    /**
     * Holds the raw parsed JSON at first; JsonConvert then replaces it with the result of
     * JSON.parseArray on that JSON's text.
     */
    private T List; // 存储列表数据

    public int getStateCode() {
        return StateCode;
    }

    public void setStateCode(int stateCode) {
        StateCode = stateCode;
    }

    public int getSumCount() {
        return SumCount;
    }

    public void setSumCount(int sumCount) {
        SumCount = sumCount;
    }

    public String getImageCatchPath() {
        return ImageCatchPath;
    }

    public void setImageCatchPath(String imageCatchPath) {
        ImageCatchPath = imageCatchPath;
    }

    public String getStateMsg() {
        return StateMsg;
    }

    public void setStateMsg(String stateMsg) {
        StateMsg = stateMsg;
    }

    public String getLoginKey() {
        return LoginKey;
    }

    public void setLoginKey(String loginKey) {
        LoginKey = loginKey;
    }

    public T getList() {
        return List;
    }

    public void setList(T list) {
        List = list;
    }

    @Override
    public String toString() {
        return "LayArrayResponse{" +
                "StateCode=" + StateCode +
                ", SumCount=" + SumCount +
                ", ImageCatchPath='" + ImageCatchPath + '\'' +
                ", StateMsg='" + StateMsg + '\'' +
                ", LoginKey='" + LoginKey + '\'' +
                ", List=" + List +
                '}';
    }
}
