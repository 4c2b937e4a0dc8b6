/*
 * Holds one account's user id, user name, job, true name, phone and EmpImage string. Every field
 * starts as null except UserId, which starts at 0, and no setter checks its input.
 */
package com.yx.edinershop.ui.bean;

public class CurrentAccountBean {

    private int UserId;
    private String UserName;
    private String UserJob;
    private String TrueName;
    private String Phone;
    private String EmpImage;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserJob() {
        return UserJob;
    }

    public void setUserJob(String UserJob) {
        this.UserJob = UserJob;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getEmpImage() {
        return EmpImage;
    }

    public void setEmpImage(String EmpImage) {
        this.EmpImage = EmpImage;
    }
}
