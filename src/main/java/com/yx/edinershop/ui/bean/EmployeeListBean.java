/*
 * Carries one employee's record for the shop's staff list as plain data, with getters and setters
 * that store and return values unchanged. It implements Serializable, so an instance can be
 * written out whole only when every field can be, including the list held in EmpJob.
 */
package com.yx.edinershop.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * FUNCTION:店家员工列表结果
 */

public class EmployeeListBean implements Serializable {
    /**
     * EmpId : 员工ID
     * EmpImage : 头像
     * EmpName : 员工名称
     * LoginAccount : 登录账号
     * LoginPwd : 登录密码
     * Mobile : 联系电话
     * EmpState : 是否正常使用(1是,0否)
     * OnlineState : 是否在线(1是,0否)
     * IsResetPwd :是否重置密码(1是,0否，1表示需要提示，店家设置新密码后状态要改为0)
     * EmpJob : 员工工作
     */

    private int EmpId;
    private String EmpImage;
    private String EmpName;
    private String LoginAccount;
    private String LoginPwd;
    private String Mobile;
    /**
     * EmpState, OnlineState and IsResetPwd are 1/0 flags per the listing above, but nothing here
     * enforces those two values; an unset flag reads as 0.
     */
    private int EmpState;
    private int OnlineState;
    private int IsResetPwd;
    /**
     * EmpJob keeps the very list reference passed to the setter, with no copy made, so later
     * changes to that list by the caller show up in this bean.
     */
    private List<Integer> EmpJob;

    public int getEmpId() {
        return EmpId;
    }

    public void setEmpId(int empId) {
        EmpId = empId;
    }

    public String getEmpImage() {
        return EmpImage;
    }

    public void setEmpImage(String empImage) {
        EmpImage = empImage;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    public String getLoginAccount() {
        return LoginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        LoginAccount = loginAccount;
    }

    public String getLoginPwd() {
        return LoginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        LoginPwd = loginPwd;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getEmpState() {
        return EmpState;
    }

    public void setEmpState(int empState) {
        EmpState = empState;
    }

    public int getOnlineState() {
        return OnlineState;
    }

    public void setOnlineState(int onlineState) {
        OnlineState = onlineState;
    }

    public int getIsResetPwd() {
        return IsResetPwd;
    }

    public void setIsResetPwd(int isResetPwd) {
        IsResetPwd = isResetPwd;
    }

    public List<Integer> getEmpJob() {
        return EmpJob;
    }

    public void setEmpJob(List<Integer> empJob) {
        EmpJob = empJob;
    }

    /**
     * Builds a one-line text of all ten fields in declaration order, quoting the strings; null
     * Strings and a null EmpJob print as null rather than throwing.
     */
    @Override
    public String toString() {
        return "EmployeeListBean{" +
                "EmpId=" + EmpId +
                ", EmpImage='" + EmpImage + '\'' +
                ", EmpName='" + EmpName + '\'' +
                ", LoginAccount='" + LoginAccount + '\'' +
                ", LoginPwd='" + LoginPwd + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", EmpState=" + EmpState +
                ", OnlineState=" + OnlineState +
                ", IsResetPwd=" + IsResetPwd +
                ", EmpJob=" + EmpJob +
                '}';
    }
}
