// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which Maven Central does not serve:
// a pass-through (non-notification) push message.
package com.alibaba.sdk.android.push;

public class CPushMessage {

    private final String messageId;
    private final String title;
    private final String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
