// Stand-in for the IM SDK, in memory.
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String faceUrl;

    public TIMUserProfile(String faceUrl) { this.faceUrl = faceUrl; }
    public String getFaceUrl() { return faceUrl; }
}
