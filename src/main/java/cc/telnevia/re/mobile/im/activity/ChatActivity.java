/*
 * Shows a chat screen for the ChatInfo passed in the "chatInfo" intent extra and adds audio and
 * video call actions to its input panel. onCreate only sets the layout, and the chat panel is
 * built on the first onResume that finds chat info. Each call action checks the network, sends the
 * peer an offline-push message carrying call details as JSON, then opens the matching call screen.
 * Both back paths ask JimPlugin to refresh conversations before leaving, and onDestroy leaves the
 * chat once the panel exists.
 */
package cc.telnevia.re.mobile.im.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cc.telnevia.re.mobile.R;
import cc.telnevia.re.mobile.im.audioAndvideo.audioUI.TRTCAudioCallActivity;
import cc.telnevia.re.mobile.im.audioAndvideo.model.TRTC_A_V_CallImpl;
import cc.telnevia.re.mobile.im.audioAndvideo.videoUI.TRTCVideoCallActivity;
import cc.telnevia.re.mobile.im.bean.UserModel;
import cc.telnevia.re.mobile.plugin.JimPlugin;
import cc.telnevia.re.mobile.utils.NetworkUtil;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends Activity{
    private static final String TAG = "ChatActivity";
    /**
     * Stays null until initView runs, and onResume and onDestroy use that to tell whether the
     * panel was built.
     */
    public ChatLayout mChatLayout;
    public ChatInfo mChatInfo;

    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        activity = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extra is read again on every resume, but the check below keeps initView from running
        // a second time once the panel exists.
        mChatInfo = (ChatInfo) getIntent().getExtras().getSerializable("chatInfo");
        if (mChatInfo == null || mChatLayout != null) {
            return;
        }
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // 从布局文件中获取聊天面板组件
        mChatLayout = findViewById(R.id.chat_layout);
        // 单聊组面板
        mChatLayout.initDefault();
        // 传入id和聊天类型设置聊天面板
        mChatLayout.setChatInfo(mChatInfo);
        // 处理返回按钮点击事件
        mChatLayout.getTitleBar().setOnLeftClickListener(view -> {
            // Refreshes the conversation list first so it is up to date when this screen closes,
            // matching onBackPressed.
            JimPlugin.getInstance(activity).refreshConversation();
            activity.finish();
        });
        // 隐藏标题栏右侧按钮
        mChatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);

        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {}
        });

        // Queried once when the panel is built and shared by both call actions; when it is null
        // the callee model is sent without an avatar.
        TIMUserProfile profile = TIMFriendshipManager.getInstance()
                .queryUserProfile(mChatInfo.getId());

        //加入音视频通话按钮
        InputLayout inputLayout = mChatLayout.getInputLayout();

        InputMoreActionUnit audioCallUnit=new InputMoreActionUnit();
        audioCallUnit.setIconResId(R.mipmap.audio_call);
        audioCallUnit.setTitleId(R.string.audio_call);
        audioCallUnit.setOnClickListener( v->  {
            // Without a network the call is abandoned before any push message is sent or call
            // screen opened.
            if(!NetworkUtil.isNetworkAvailable(activity)){
                ToastUtil.toastShortMessage("当前没有网络，请检查");
                return;
            }
            // 发送离线推送消息
            sendOfflineMsg("语音呼叫","语音通话，点击打开...",mChatInfo.getId(),1);
            ToastUtil.toastShortMessage("音频呼叫"+mChatInfo.getChatName());
            final UserModel model = new UserModel();
            model.userId = mChatInfo.getId();
            if (profile != null){
                model.userAvatar = profile.getFaceUrl();
            }
            model.userName = mChatInfo.getChatName();
            TRTCAudioCallActivity.startCallSomeone(activity, model);
        });

        inputLayout.addAction(audioCallUnit);

        InputMoreActionUnit videoCallUnit=new InputMoreActionUnit();
        videoCallUnit.setIconResId(R.mipmap.video_call);
        videoCallUnit.setTitleId(R.string.video_call);
        videoCallUnit.setOnClickListener( v->  {
            if(!NetworkUtil.isNetworkAvailable(activity)){
                ToastUtil.toastShortMessage("当前没有网络，请检查");
                return;
            }
            // 发送离线推送消息
            sendOfflineMsg("视频呼叫","视频通话，点击打开...",mChatInfo.getId(),2);
            ToastUtil.toastShortMessage("视频呼叫"+mChatInfo.getChatName());
            final UserModel model = new UserModel();
            model.userId = mChatInfo.getId();
            if (profile != null){
                model.userAvatar = profile.getFaceUrl();
            }
            model.userName = mChatInfo.getChatName();
            // The video call screen takes a list of callees, here holding only the current peer.
            List<UserModel> list = new ArrayList<>();
            list.add(model);
            TRTCVideoCallActivity.startCallSomeone(activity, list);
        });

        inputLayout.addAction(videoCallUnit);
    }


    /**
     * Sends a one-to-one message whose offline-push settings carry the title, description, ring
     * sound and a JSON ext describing the call. The peer id fills roomID, requestUser, room_id,
     * call_id and the invite list, and callType selects audio or video. Send results are only
     * logged.
     */
    private void sendOfflineMsg(String title,String descr,String userID,int callType) {
        final TIMMessage msg = new TIMMessage();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("roomID", userID);
            jsonObject.put("version", 4);
            jsonObject.put("videoState", 1);
            jsonObject.put("requestUser",userID);
            jsonObject.put("room_id",userID);
            jsonObject.put("call_type",callType);
            jsonObject.put("action",1);
            jsonObject.put("invited_list",Collections.singletonList(userID));
            jsonObject.put("call_id",userID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(true);
        settings.setTitle(title);
        settings.setDescr(descr);
        // The ext travels as UTF-8 bytes of the JSON text.
        settings.setExt(jsonObject.toString().getBytes(StandardCharsets.UTF_8));

        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        // Builds an android.resource URI from the package name and the raw ring resource id, so
        // the push plays the bundled ring.
        androidSettings.setSound(Uri.parse("android.resource://"
                + getPackageName() + "/"
                + R.raw.ring));

        settings.setAndroidSettings(androidSettings);

        TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        iosSettings.setBadgeEnabled(true);
        // The iOS side refers to the sound by file name, not by resource id.
        iosSettings.setSound("ring.wav");
        settings.setIosSettings(iosSettings);
        msg.setOfflinePushSettings(settings);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, userID).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // 错误码 code 和错误描述 desc，可用于定位请求失败原因
                Log.e("音视频离线消息回调", "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                Log.d("音视频离线消息回调", "SendMsg ok! peer:");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing when the screen goes to the background.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onBackPressed() {
        // Refreshes conversations before the default back handling finishes the activity.
        JimPlugin.getInstance(activity).refreshConversation();
        super.onBackPressed();
    }

    /**
     * Draws the body of custom messages by reading each one as a call record and showing a short
     * status text for its action code.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
            try {
                // Any failure here skips the rest of this method, so no content view is added for
                // that message.
                TRTC_A_V_CallImpl.CallModel model = TRTC_A_V_CallImpl.convert2VideoCallData(info.getTIMMessage());
                Log.d(TAG, "自定义消息:"+model);

                //显示"发送方取消 接收方拒绝 接收方无应答"等
                View customView = activity.getLayoutInflater().inflate(R.layout.custom_message_layout, null, false);
                // The view is added before the action is checked, so a code outside 2 to 7 leaves
                // the layout's own text in place.
                parent.addMessageContentView(customView);
                TextView tips = customView.findViewById(R.id.custom_message);
                switch (model.action) {
                    case 2:
                        tips.setText("通话已取消");
                        break;
                    case 3:
                        tips.setText("已拒绝");
                        break;
                    case 4:
                        tips.setText("通话超时");
                        break;
                    case 5:
                        tips.setText("已挂断");
                        break;
                    case 6:
                        tips.setText("对方忙");
                        break;
                    case 7:
                        tips.setText("已接通");
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log.d("saber", "onDraw", e);
            }
        }
    }

}
