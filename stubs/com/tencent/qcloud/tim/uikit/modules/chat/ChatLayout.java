// Stand-in for the chat UI kit.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.List;

public class ChatLayout extends LinearLayout {
    private TitleBar titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;

    public static class TitleBar extends LinearLayout {
        private final TextView left = new TextView(getContext()), title = new TextView(getContext());
        private final LinearLayout rightGroup = new LinearLayout(getContext());

        TitleBar(Context context) {
            super(context);
            left.setText("<");
            addView(left);
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(rightGroup);
        }

        public void setOnLeftClickListener(View.OnClickListener listener) { left.setOnClickListener(listener); }
        public LinearLayout getRightGroup() { return rightGroup; }
    }

    public ChatLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void initDefault() {
        removeAllViews();
        addView(titleBar = new TitleBar(getContext()));
        addView(messageLayout = new MessageLayout(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout = new InputLayout(getContext()));
    }

    public void setChatInfo(ChatInfo info) {
        titleBar.title.setText(info.getChatName());
        // Shows the live message list of the in-memory conversation rather than loading history
        // through the SDK, as the UI kit does.
        post(() -> messageLayout.setMessages(TIMManager.getInstance().getConversation(info.getType(), info.getId()).messages));
    }

    public void exitChat() { messageLayout.setMessages(List.of()); }
    public TitleBar getTitleBar() { return titleBar; }
    public MessageLayout getMessageLayout() { return messageLayout; }
    public InputLayout getInputLayout() { return inputLayout; }
}
