// Stand-in for React Native's Arguments: maps are made on the JVM, without the native bridge.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
