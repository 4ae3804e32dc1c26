// Stand-in for the chat UI kit.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private final TIMMessage timMessage;

    public MessageInfo(TIMMessage timMessage) { this.timMessage = timMessage; }
    public TIMMessage getTIMMessage() { return timMessage; }
}
