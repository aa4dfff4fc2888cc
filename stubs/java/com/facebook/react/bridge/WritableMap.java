// Stand-in for React Native's WritableMap, a map handed out to JS.
package com.facebook.react.bridge;

/**
 * React Native's WritableMap also puts booleans, doubles, nulls, arrays and maps.
 */
public interface WritableMap extends ReadableMap {
    void putInt(String key, int value);

    void putString(String key, String value);
}
