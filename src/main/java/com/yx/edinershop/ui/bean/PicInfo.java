package com.yx.edinershop.ui.bean;

/**
 * One picture slot being edited: the stored name it had, the uploaded temp name replacing it,
 * and the change type (0 unchanged, 1 added, 2 replaced, 3 deleted).
 */
public class PicInfo {
    private String oldUrl;
    private String newUrl;
    private int changeType;

    public String getOldUrl() {
        return oldUrl;
    }

    public void setOldUrl(String oldUrl) {
        this.oldUrl = oldUrl;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }
}
