/*
 * Creates a new BizModule around the given context on every call; it is the only module this
 * package hands React Native, in an unmodifiable list.
 */
package module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Hands BizModule to React Native, which finds it by its name "BizModule".
 */
public class BizPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new BizModule(reactContext));
    }
}
