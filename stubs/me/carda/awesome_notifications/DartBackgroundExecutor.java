// Stand-in for awesome_notifications' Dart background executor: the app context and its background engine.
package me.carda.awesome_notifications;

import android.content.Context;

import engine.FlutterHost;

public class DartBackgroundExecutor {
    public static Context applicationContext;
    public FlutterHost backgroundFlutterEngine;
}
