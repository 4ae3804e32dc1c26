/*
 * Opens a page named by a URL string and reports whether anything was started. It can open a
 * Flutter page hosted in a new-engine BoostFlutterActivity, or the native ChatActivity. The part
 * of the URL before any '?' is first matched against pageName, and only on a miss is the full URL
 * checked against the native chat prefix.
 */
package cc.telnevia.re.mobile.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cc.telnevia.re.mobile.im.activity.ChatActivity;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PageRouter {

    public static final Map<String, String> pageName = new HashMap<String, String>() {
        {
            put("flutter://loginPage","flutter://loginPage");
            put("flutter://splash", "flutter://splash");
        }
    };

    public static final String NATIVE_CHAT_URL = "native://chatPage";

    public static boolean openPageByUrl(Context context, String url, Map<String, Object> urlParams) {
        return openPageByUrl(context, url, urlParams, 0);
    }

    public static boolean openPageByUrl(Context context, String url, Map<String, Object> arguments, int requestCode) {
        String urlName = url.split("\\?")[0];
        Log.i("openPageByUrl",urlName);
        try {
            if(pageName.containsKey(urlName)){
                BoostFlutterActivity.NewEngineIntentBuilder builder = BoostFlutterActivity.withNewEngine();
                builder.url = Objects.requireNonNull(pageName.get(urlName));
                builder.params = arguments;
                builder.backgroundMode = BoostFlutterActivity.BackgroundMode.opaque.name();
                Intent intent = builder.build(context);
                // Only an Activity can take a result back, so any other context starts the page
                // without the request code.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
                return true;
            }
            if(url.startsWith(NATIVE_CHAT_URL)){
                ChatInfo info = new ChatInfo();
                // A type of 2 selects a group chat and any other number a one-to-one chat; a
                // missing type cannot be unboxed, and the catch below then returns false.
                info.setType((Integer) arguments.get("type") == 2 ? TIMConversationType.Group : TIMConversationType.C2C);
                info.setId((String) arguments.get("id"));
                info.setChatName((String) arguments.get("chatName"));
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

}
