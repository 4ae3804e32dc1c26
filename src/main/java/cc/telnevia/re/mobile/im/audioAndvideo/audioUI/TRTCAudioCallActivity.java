/*
 * Opens the one-to-one audio call screen. startCallSomeone puts a UserModel into the intent under
 * "user", and onCreate reads it back and shows the callee's name as the window title.
 */
package cc.telnevia.re.mobile.im.audioAndvideo.audioUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cc.telnevia.re.mobile.im.bean.UserModel;

public class TRTCAudioCallActivity extends Activity {

    /**
     * The key "user" must match the one onCreate reads. UserModel is Serializable, so putExtra
     * picks the Serializable overload.
     */
    public static void startCallSomeone(Context context, UserModel user) {
        context.startActivity(new Intent(context, TRTCAudioCallActivity.class).putExtra("user", user));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting this activity without the "user" extra throws NullPointerException, because the
        // cast result is used directly.
        setTitle(((UserModel) getIntent().getSerializableExtra("user")).userName);
    }
}
