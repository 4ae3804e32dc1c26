// Stand-in for the Flutter page container.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class BoostFlutterActivity extends Activity {
    public enum a_2 { opaque, transparent }
    public static b_2 withNewEngine() { return new b_2(); }

    public static class b_2 {
        public String b, c;
        public Map<String, Object> d;

        public Intent a(Context context) {
            Intent intent = new Intent(context, BoostFlutterActivity.class).putExtra("background_mode", b).putExtra("url", c).putExtra("params", (Serializable) d);
            return context instanceof Activity ? intent : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("url"));
    }
}
