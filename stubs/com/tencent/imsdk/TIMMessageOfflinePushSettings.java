// Stand-in for the IM SDK, in memory. The push service does not run: only the ext is kept.
package com.tencent.imsdk;

import android.net.Uri;

public class TIMMessageOfflinePushSettings {
    private byte[] ext;

    public void setEnabled(boolean enabled) {}
    public void setTitle(String title) {}
    public void setDescr(String descr) {}
    public void setExt(byte[] ext) { this.ext = ext; }
    public byte[] getExt() { return ext; }
    public void setAndroidSettings(AndroidSettings settings) {}
    public void setIosSettings(IOSSettings settings) {}

    public static class AndroidSettings {
        public void setSound(Uri sound) {}
    }

    public static class IOSSettings {
        public void setBadgeEnabled(boolean enabled) {}
        public void setSound(String sound) {}
    }
}
