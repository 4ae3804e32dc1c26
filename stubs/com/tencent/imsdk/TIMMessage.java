// Stand-in for the IM SDK, in memory.
package com.tencent.imsdk;

public class TIMMessage {
    private TIMMessageOfflinePushSettings offlinePushSettings;

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) { offlinePushSettings = settings; }
    public TIMMessageOfflinePushSettings getOfflinePushSettings() { return offlinePushSettings; }
}
