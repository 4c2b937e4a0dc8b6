/*
 * Holds one message and, beside it, list-display state: a type that the two constants name as
 * parent or child, a position, an expanded flag, and a child bean of the same class. The message
 * fields are plain data, while the display fields are separate state that lets one instance act as
 * a parent row whose childBean is shown as a child row under it.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:消息列表结果
 */

public class MessageListBean {
    /**
     * These two constants are the values for type, 0 for a parent row and 1 for a child row; type
     * itself defaults to 0, so a new bean counts as a parent until it is set.
     */
    public static final int PARENT_ITEM = 0; //父类item
    public static final int CHILD_ITEM = 1; //子类item
    /**
     * MsgId : 消息ID
     * MsgTitle :  消息标题
     * MsgContent :  消息详情
     * IsRead : 是否已读(1已读，0未读)
     * MsgTime : 发送消息时间
     * InfoClass :消息类别
     * ExtContent : 扩展内容
     */

    private int MsgId;
    private String MsgTitle;
    private String MsgContent;
    private int IsRead;
    private String MsgTime;
    private int InfoClass;
    private String ExtContent;
    private int type; //此title是属于父布局还子布局
    private int position; //此title属于第几个展开的item下
    private boolean isExpand; //此title是否已展开
    /**
     * childBean has the same class, so one bean can point to another; it is null until
     * setChildBean runs.
     */
    private MessageListBean childBean; //子项的Bean

    public MessageListBean getChildBean() {
        return childBean;
    }

    public void setChildBean(MessageListBean childBean) {
        this.childBean = childBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsgId() {
        return MsgId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public void setMsgId(int MsgId) {
        this.MsgId = MsgId;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String MsgTitle) {
        this.MsgTitle = MsgTitle;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int IsRead) {
        this.IsRead = IsRead;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String MsgTime) {
        this.MsgTime = MsgTime;
    }

    public int getInfoClass() {
        return InfoClass;
    }

    public void setInfoClass(int InfoClass) {
        this.InfoClass = InfoClass;
    }

    public String getExtContent() {
        return ExtContent;
    }

    public void setExtContent(String ExtContent) {
        this.ExtContent = ExtContent;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Prints only the seven message fields; type, position, isExpand and childBean are left out of
     * the text.
     */
    @Override
    public String toString() {
        return "MessageListBean{" +
                "MsgId=" + MsgId +
                ", MsgTitle='" + MsgTitle + '\'' +
                ", MsgContent='" + MsgContent + '\'' +
                ", IsRead=" + IsRead +
                ", MsgTime='" + MsgTime + '\'' +
                ", InfoClass=" + InfoClass +
                ", ExtContent='" + ExtContent + '\'' +
                '}';
    }
}
