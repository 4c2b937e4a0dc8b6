/*
 * Holds an ExtObj and a List that JsonConvert serialises to JSON and then parses again as the data
 * of an LzyExtResponse.
 */
package com.yx.edinershop.http.response;

public class ExtRepeatResponse<T> {

 private    T ExtObj;

    private  T List; // 存储列表数据

    public T getList() {
        return List;
    }

    public void setList(T list) {
        List = list;
    }

    public T getExtObj() {
        return ExtObj;
    }

    public void setExtObj(T extObj) {
        ExtObj = extObj;
    }
}
