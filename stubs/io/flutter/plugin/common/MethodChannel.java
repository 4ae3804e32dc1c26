// Stand-in for the Flutter channel. No Dart side: a call is logged.
package io.flutter.plugin.common;

import android.util.Log;

public class MethodChannel {
    private final String name;

    /**
     * The messenger is dropped here, while Flutter sends calls through it.
     */
    public MethodChannel(BinaryMessenger messenger, String name) { this.name = name; }
    public void invokeMethod(String method, Object arguments) { Log.i("MethodChannel", name + " " + method); }
}
