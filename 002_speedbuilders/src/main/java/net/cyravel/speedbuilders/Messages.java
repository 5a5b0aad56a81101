package net.cyravel.speedbuilders;

import java.util.HashMap;

// The plug-in's messages by key, copied from the messages file when a core is enabled.
public class Messages {
    public static HashMap messages = new HashMap();

    public static String get(String key) {
        return (String) messages.get(key);
    }
}
