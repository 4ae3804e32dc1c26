/*
 * A manual demo run under Robolectric. It registers the Flutter channel and routes a URL through
 * PageRouter, taking type, id and chat name from system properties. It then builds whichever
 * activity was started and prints its title and the text of every TextView. With the defaults, it
 * opens a one-to-one chat with user_1001 named Alice.
 */
package cc.telnevia.re.mobile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.telnevia.re.mobile.flutter.PageRouter;
import cc.telnevia.re.mobile.plugin.JimPlugin;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ChatExample {

    @Test
    public void start() throws Exception {
        // Registration comes before routing, so that any screen calling JimPlugin.getInstance gets
        // a channel rather than null.
        JimPlugin.registerWith(new io.flutter.plugin.common.BinaryMessenger() {});
        String url = System.getProperty("url", PageRouter.NATIVE_CHAT_URL);
        // Map.of rejects null values, but every property here has a default, so no value is null.
        if (!PageRouter.openPageByUrl(RuntimeEnvironment.getApplication(), url, Map.of("type", Integer.getInteger("type", 1),
                "id", System.getProperty("id", "user_1001"), "chatName", System.getProperty("name", "Alice")))) {
            // PageRouterTest shows that a false return starts no activity, so there is nothing to
            // build.
            System.out.println("PageRouter returned false for " + url);
            return;
        }
        // This is the intent PageRouter started from the application. Its component names the
        // activity class to build.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() drives the activity through create, start and resume, so its title and views
        // exist before printing.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("title: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView) System.out.println("text: " + ((TextView) view).getText());
        // Walks the views depth-first. For a view that is not a ViewGroup the loop condition fails
        // at once, so a leaf prints at most its own text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
