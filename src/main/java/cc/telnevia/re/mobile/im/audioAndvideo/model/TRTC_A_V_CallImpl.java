/*
 * Reads a call's action out of a message. The message's offline push ext bytes are parsed as JSON,
 * and the "action" int is copied into a new CallModel.
 */
package cc.telnevia.re.mobile.im.audioAndvideo.model;

import com.tencent.imsdk.TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class TRTC_A_V_CallImpl {

    public static CallModel convert2VideoCallData(TIMMessage message) throws JSONException {
        CallModel model = new CallModel();
        // The ext {"action":5} gives action 5. A missing "action" key throws JSONException, and
        // null push settings or ext throw NullPointerException.
        model.action = new JSONObject(new String(message.getOfflinePushSettings().getExt())).getInt("action");
        return model;
    }

    public static class CallModel {
        public int action;
    }
}
