// Stand-in for the IM SDK, in memory. No server: the profile cache starts empty.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    public final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() { return instance; }
    public TIMUserProfile queryUserProfile(String id) { return profiles.get(id); }
}
