/*
 * Envelope for jsonType 1980. JsonConvert first lets fastjson fill ExtObj and List, then packs
 * both into an ExtRepeatResponse. It serialises that holder and parses it again into the
 * subclass's type argument, storing the result in data. StateCode, LoginKey and ImageCatchPath are
 * handled as for the other envelopes.
 */
package com.yx.edinershop.http.response;

public class LzyExtResponse<T> {
    /**
     * Briefly holds the JSON text of the packed ExtObj and List, then the typed object parsed from
     * that text.
     */
    private T data;
    private T ExtObj;
    private T List; // 存储列表数据
    /**
     * For this envelope too, codes other than 0 and 1 make JsonConvert raise an ApiException with
     * StateMsg.
     */
    private int StateCode;//状态码
    private int SumCount;
    private String ImageCatchPath;
    private String StateMsg;

    private String LoginKey;

    public T getExtObj() {
        return ExtObj;
    }

    public void setExtObj(T extObj) {
        ExtObj = extObj;
    }

    public T getList() {
        return List;
    }

    public void setList(T list) {
        List = list;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
