// Stand-in for the IM SDK, in memory.
package com.tencent.imsdk;

public enum TIMConversationType { C2C, Group }
