/*
 * Opens the video call screen for a list of callees. startCallSomeone copies the list into the
 * intent under "users", and onCreate joins the callees' names into the window title.
 */
package cc.telnevia.re.mobile.im.audioAndvideo.videoUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cc.telnevia.re.mobile.im.bean.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TRTCVideoCallActivity extends Activity {

    public static void startCallSomeone(Context context, List<UserModel> users) {
        // The copy into an ArrayList is needed because putExtra takes a Serializable, and the List
        // interface is not one.
        context.startActivity(new Intent(context, TRTCVideoCallActivity.class).putExtra("users", new ArrayList<>(users)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callees Alice and Bob give the title "Alice, Bob". An empty list gives an empty title.
        setTitle(((List<UserModel>) getIntent().getSerializableExtra("users")).stream().map(user -> user.userName).collect(Collectors.joining(", ")));
    }
}
