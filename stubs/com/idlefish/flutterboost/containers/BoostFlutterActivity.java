// Stand-in for the Flutter page container.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class BoostFlutterActivity extends Activity {
    public enum BackgroundMode { opaque, transparent }
    public static NewEngineIntentBuilder withNewEngine() { return new NewEngineIntentBuilder(); }

    public static class NewEngineIntentBuilder {
        public String backgroundMode, url;
        public Map<String, Object> params;

        public Intent build(Context context) {
            Intent intent = new Intent(context, BoostFlutterActivity.class).putExtra("background_mode", backgroundMode).putExtra("url", url).putExtra("params", (Serializable) params);
            return context instanceof Activity ? intent : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub only shows the url as the title, unlike flutter_boost, which renders the
        // Flutter page.
        setTitle(getIntent().getStringExtra("url"));
    }
}
