// Stand-in for the Flutter channel.
package io.flutter.plugin.common;

/**
 * Empty here, while Flutter's interface declares send and setMessageHandler.
 */
public interface BinaryMessenger {}
