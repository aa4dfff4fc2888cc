// Stand-in for React Native's ReactApplication, whose host asks it for the app's packages.
package com.facebook.react;

import java.util.List;

public interface ReactApplication {
    /**
     * In React Native, getPackages belongs to ReactNativeHost, not to ReactApplication.
     */
    List<ReactPackage> getPackages();
}
