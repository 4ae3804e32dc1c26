// Stand-in for the chat UI kit.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class MessageLayout extends LinearLayout {
    private List<TIMMessage> messages;
    private IOnCustomMessageDrawListener drawListener;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setMessages(List<TIMMessage> messages) {
        this.messages = messages;
        removeAllViews();
        addView(new View(getContext()), 0, 0);
        for (TIMMessage message : messages) {
            MessageInfo info = new MessageInfo(message);
            LinearLayout row = new LinearLayout(getContext());
            // Only long clicks reach the listener, and user icon clicks never fire, unlike the UI
            // kit.
            row.setOnLongClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onMessageLongClick(v, indexOfChild(v), info);
                return true;
            });
            // Calls the draw listener for every message, not only for custom ones as the UI kit
            // does.
            if (drawListener != null) drawListener.onDraw(row::addView, info);
            addView(row);
        }
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) { drawListener = listener; }
    public void setOnItemClickListener(OnItemClickListener listener) { itemClickListener = listener; }

    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("删除");
        menu.setOnMenuItemClickListener(item -> {
            messages.remove(index);
            setMessages(messages);
            return true;
        });
        menu.show();
    }
}
