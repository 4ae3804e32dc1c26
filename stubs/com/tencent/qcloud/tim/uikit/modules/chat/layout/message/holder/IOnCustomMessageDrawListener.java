// Stand-in for the chat UI kit.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info);
}
