/*
 * Envelope for single-object responses, used by JsonConvert for jsonType 0 and 2 and filled by
 * fastjson through its setters. For jsonType 0, ExtObj is re-parsed from its text into the
 * subclass's type argument; for jsonType 2 it stays as fastjson first parsed it. StateCode 0
 * returns the envelope. StateCode 1 throws an ApiException for jsonType 0 and succeeds for
 * jsonType 2. Any other code throws with StateMsg as the message.
 */
package com.yx.edinershop.http.response;

import java.io.Serializable;

public class LzyObjectResponse<T> implements Serializable {

    private  int StateCode;//状态码
    private String ImageCatchPath;

    private String StateMsg;
    private String VCId;
    private String ValidUrl;


    public String getVCId() {
        return VCId;
    }

    public String getValidUrl() {
        return ValidUrl;
    }

    public void setVCId(String VCId) {
        this.VCId = VCId;
    }

    public void setValidUrl(String validUrl) {
        ValidUrl = validUrl;
    }

    public int getStateCode() {
        return StateCode;
    }

    public void setStateCode(int stateCode) {
        StateCode = stateCode;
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

    /**
     * JsonConvert saves this under LOGIN_KEY whenever the envelope is parsed, including on code 1
     * just before it throws.
     */
    private String LoginKey;
    private  T ExtObj;


    public T getExtObj() {
        return ExtObj;
    }

    public void setExtObj(T extObj) {
        ExtObj = extObj;
    }

    @Override
    public String toString() {
        return "LzyObjectResponse{" +
                "StateCode=" + StateCode +
                ", ImageCatchPath='" + ImageCatchPath + '\'' +
                ", StateMsg='" + StateMsg + '\'' +
                ", LoginKey='" + LoginKey + '\'' +
                ", ExtObj=" + ExtObj +
                '}';
    }
}
