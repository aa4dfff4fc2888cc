// Stand-in for React Native's ReadableMap, a map handed in from JS.
package com.facebook.react.bridge;

/**
 * React Native's ReadableMap also reads booleans, doubles, arrays and nested maps.
 */
public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    int getInt(String name);
}
