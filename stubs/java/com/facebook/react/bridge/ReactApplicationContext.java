// Stand-in for React Native's ReactApplicationContext. JS is not here: the event emitter that
// getJSModule hands back keeps each event, as {name, data}, where the host's part can read it.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.ArrayList;
import java.util.List;

public class ReactApplicationContext extends ContextWrapper {
    public final List<Object[]> emittedEvents = new ArrayList<>();

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        // No activity comes back with a result in this host, so there is nothing to hand on.
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        RCTDeviceEventEmitter emitter = (eventName, data) -> emittedEvents.add(new Object[]{eventName, data});
        // Any other interface fails this cast; React Native instead returns a module of the type
        // asked for.
        return moduleInterface.cast(emitter);
    }
}
