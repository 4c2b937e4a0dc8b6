/*
 * Holds one employee log entry, its text and the time it was made, both kept as strings exactly as
 * received with no parsing.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:员工日志列表结果
 */

public class EmpressLogListBean {

    /**
     * LogContent : 日志内容
     * DoDate : 做日志的时间
     */

    private String LogContent;
    private String DoDate;

    public String getLogContent() {
        return LogContent;
    }

    public void setLogContent(String logContent) {
        LogContent = logContent;
    }

    public String getDoDate() {
        return DoDate;
    }

    public void setDoDate(String doDate) {
        DoDate = doDate;
    }
}
