package cc.telnevia.re.mobile.flutter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {
    /**
     * Robolectric queues activities started by this activity and by its application in one shared
     * list, which next() reads from.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private Intent next() {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void flutterPageFromActivityIsStartedForResultElsePlainly() {
        assertTrue(PageRouter.openPageByUrl(activity, "flutter://loginPage?from=chat", Map.of("id", "u1"), 7));
        // peek leaves the intent in the queue, so the next() call below still returns it.
        assertEquals(7, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        Intent intent = next();
        // One assert checks both extras: the query "?from=chat" is dropped from the url, followed
        // by the map's own toString, {id=u1}.
        assertEquals("flutter://loginPage" + Map.of("id", "u1"), intent.getStringExtra("url") + intent.getSerializableExtra("params"));
        assertTrue(PageRouter.openPageByUrl(activity.getApplication(), "flutter://splash", null));
        assertEquals("flutter://splash", next().getStringExtra("url"));
    }

    @Test
    public void chatUrlGivesChatInfoGroupForTypeTwoElseOneToOneAndOtherUrlsFail() {
        for (int type = 1; type <= 2; type++) {
            // Type 1 is expected to give C2C and type 2 to give Group, with id and chatName passed
            // through unchanged.
            assertTrue(PageRouter.openPageByUrl(activity, "native://chatPage", Map.of("type", type, "id", "g1", "chatName", "Team")));
            ChatInfo info = (ChatInfo) next().getSerializableExtra("chatInfo");
            assertEquals((type == 2 ? "Group" : "C2C") + "g1Team", info.getType() + info.getId() + info.getChatName());
        }
        assertFalse(PageRouter.openPageByUrl(activity, "flutter://unknown", Map.of()));
        // The same chat URL fails when type and chatName are missing.
        assertFalse(PageRouter.openPageByUrl(activity, "native://chatPage", Map.of("id", "u1")));
        // Neither of the failed calls left a started activity in the queue.
        assertNull(next());
    }
}
