/*
 * Keeps one process-wide MethodChannel named "jim" to the Flutter side. registerWith must run
 * first, because getInstance returns null until it does.
 */
package cc.telnevia.re.mobile.plugin;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class JimPlugin {
    private static JimPlugin instance;
    private MethodChannel channel;

    public static void registerWith(BinaryMessenger messenger) {
        // Each call replaces the earlier instance, so code that still holds an older getInstance
        // result keeps using the old channel.
        instance = new JimPlugin();
        instance.channel = new MethodChannel(messenger, "jim");
    }

    /**
     * The activity argument is ignored, and the same shared instance is always returned.
     */
    public static JimPlugin getInstance(Activity activity) {
        return instance;
    }

    public void refreshConversation() {
        channel.invokeMethod("refreshConversation", null);
    }
}
