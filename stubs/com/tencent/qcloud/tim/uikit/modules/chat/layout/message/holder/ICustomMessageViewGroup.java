// Stand-in for the chat UI kit.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

public interface ICustomMessageViewGroup {
    void addMessageContentView(android.view.View view);
}
