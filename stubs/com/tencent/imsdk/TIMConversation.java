// Stand-in for the IM SDK, in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    public final List<TIMMessage> messages = new ArrayList<>();

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        messages.add(msg);
        // Stores the message locally and succeeds at once, unlike the SDK's server round trip.
        callback.onSuccess(msg);
    }
}
