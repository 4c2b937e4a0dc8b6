// Stand-in for the Getui push SDK's message.GTTransmitMessage: a pass-through message and its payload bytes.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final byte[] mPayload;
    private final String mMessageId;
    private final String mTaskId;

    public GTTransmitMessage(byte[] payload, String messageId, String taskId) {
        mPayload = payload;
        mMessageId = messageId;
        mTaskId = taskId;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public String getTaskId() {
        return mTaskId;
    }
}
