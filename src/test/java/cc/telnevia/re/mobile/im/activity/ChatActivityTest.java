/*
 * Drives ChatActivity under Robolectric against the in-memory IM stubs. Each test seeds a C2C
 * conversation, opens the chat through PageRouter, and reads back what the stub views show. The
 * tests check the title and how call messages render, and that destroying the activity clears
 * those messages. They check that the audio and video buttons send a call message and open a call
 * screen only when there is a network. They also check that the long-press menu deletes one
 * message, and that going back refreshes Flutter conversations and finishes.
 */
package cc.telnevia.re.mobile.im.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.telnevia.re.mobile.flutter.PageRouter;
import cc.telnevia.re.mobile.im.bean.UserModel;
import cc.telnevia.re.mobile.plugin.JimPlugin;

import com.tencent.imsdk.*;

import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Messages are added before the activity is built, because the stub layout reads the
     * conversation's list when the chat info is set. TIMManager is a static singleton, so each
     * test uses its own ids to keep its conversations apart.
     */
    private static ActivityController<ChatActivity> open(String id, TIMMessage... messages) {
        Collections.addAll(conversation(id), messages);
        JimPlugin.registerWith(new io.flutter.plugin.common.BinaryMessenger() {});
        // The chat name is always "Bob", which the title and toast checks rely on.
        PageRouter.openPageByUrl(RuntimeEnvironment.getApplication(), PageRouter.NATIVE_CHAT_URL, Map.of("type", 1, "id", id, "chatName", "Bob"));
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    private static List<TIMMessage> conversation(String id) {
        // This is the same list the stub layout shows, so the test sees both what it seeds and
        // what the activity sends.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, id).messages;
    }

    /**
     * Builds a call message whose only content is the push ext {"action":N}. This is the form that
     * convert2VideoCallData reads.
     */
    private static TIMMessage call(int action) {
        TIMMessage message = new TIMMessage();
        message.setOfflinePushSettings(new TIMMessageOfflinePushSettings());
        message.getOfflinePushSettings().setExt(("{\"action\":" + action + "}").getBytes());
        return message;
    }

    /**
     * Collects texts depth-first in view order, so comparing the lists checks both the content and
     * the order.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /**
     * Clicks one call button on the input layout: index 0 is audio and index 1 is video, as the
     * toasts and extras below show. Checks the latest toast, then returns the next started
     * activity, or null if none was started.
     */
    private static Intent call(ChatActivity activity, int button, String toast) {
        activity.mChatLayout.getInputLayout().getChildAt(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTitleCallMessagesAndActionsAndDestroyExitsChat() {
        // The third message has no push settings. The expected texts below show that it renders no
        // line, while actions 5 and 9 give one line each, and that this still holds after a pause
        // and resume.
        ActivityController<ChatActivity> controller = open("draw", call(5), call(9), new TIMMessage()).pause().resume();
        var chat = controller.get().mChatLayout;
        // Expected order: back arrow, title, the two call rows, then the audio and video button
        // labels.
        assertEquals(List.of("<", "Bob", "已挂断", "发起通话", "语音通话", "视频通话"), texts(chat, new ArrayList<>()));
        assertEquals(View.GONE, chat.getTitleBar().getRightGroup().getVisibility());
        controller.pause().stop().destroy();
        // After destroy, the message rows are expected to be gone, while the title and the buttons
        // remain.
        assertEquals(List.of("<", "Bob", "语音通话", "视频通话"), texts(chat, new ArrayList<>()));
    }

    @Test
    public void callsPushToPeerToastAndOpenCallScreensOnlyWithNetwork() throws Exception {
        // Only u1 has a stored profile, so the audio call's UserModel can take its avatar from
        // there.
        TIMFriendshipManager.getInstance().profiles.put("u1", new TIMUserProfile("face.png"));
        // The audio call toast names Bob. The started intent carries a UserModel with the peer id,
        // the chat name and the profile's face URL.
        UserModel user = (UserModel) call(open("u1").get(), 0, "音频呼叫Bob").getSerializableExtra("user");
        assertEquals(List.of("u1", "Bob", "face.png"), List.of(user.userId, user.userName, user.userAvatar));
        ChatActivity activity = open("u2").get();
        Intent intent = call(activity, 1, "视频呼叫Bob");
        assertEquals("u2", ((List<UserModel>) intent.getSerializableExtra("users")).get(0).userId);
        for (String id : List.of("u1", "u2")) {
            // Each click sent exactly one message. Its ext JSON has call_type 1 for audio and 2
            // for video, and action 1 in both cases.
            JSONObject ext = new JSONObject(new String(conversation(id).get(0).getOfflinePushSettings().getExt()));
            assertEquals(id.equals("u1") ? "1 1" : "2 1", ext.get("call_type") + " " + ext.get("action"));
        }
        // With no active network, NetworkUtil reports that the network is unavailable.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Without a network, the click shows only the no-network toast and starts no activity.
        assertNull(call(activity, 0, "当前没有网络，请检查"));
        // No message is sent either: u2 still holds only its earlier video call.
        assertEquals(1, conversation("u2").size());
    }

    @Test
    public void longPressMenuRemovesThePressedMessageOnly() {
        // Child 0 of the message layout is the zero-size spacer, so child 2 is the row of the
        // second message (action 3).
        ViewGroup messages = open("press", call(2), call(3), call(4)).get().mChatLayout.getMessageLayout();
        messages.getChildAt(2).performLongClick();
        // Menu.add(title) gives the item id 0, so this runs the single delete item.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        // The texts that remain are those of the first and third messages, so only the pressed one
        // was removed.
        assertEquals(List.of("通话已取消", "通话超时"), texts(messages, new ArrayList<>()));
    }

    @Test
    public void backRefreshesFlutterConversationsAndFinishes() {
        // Both activities show the same conversation. One leaves through the title bar's back
        // arrow (child 0), the other through onBackPressed.
        ChatActivity activity = open("back").get(), other = open("back").get();
        activity.mChatLayout.getTitleBar().getChildAt(0).performClick();
        other.onBackPressed();
        assertTrue(activity.isFinishing() && other.isFinishing());
        // Each exit logs exactly one refreshConversation call on the "jim" channel.
        assertEquals(2, ShadowLog.getLogsForTag("MethodChannel").stream().filter(log -> log.msg.equals("jim refreshConversation")).count());
    }
}
