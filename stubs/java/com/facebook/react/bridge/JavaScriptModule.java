// Stand-in for React Native's JavaScriptModule: the type of what getJSModule hands back.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
