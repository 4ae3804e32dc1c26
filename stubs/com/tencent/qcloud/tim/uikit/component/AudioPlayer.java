// Stand-in for the chat UI kit. Voice messages do not play here.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() { return instance; }
    public void stopPlay() {}
}
