/*
 * Runs one chat session end to end on Robolectric and prints each outcome: the notification for an
 * agent message, the activity a product click starts, the product a navigation click sends, the
 * events emitted up to logout, and a device record from job g on a Xiaomi device with one scanned
 * network.
 */
package module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import cn.udesk.UdeskSDKManager;
import cn.udesk.model.UdeskViewMode;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kutaotao.kutaotao.MainApplication;
import com.xiaomi.push.mpcd.job.g;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import udesk.core.model.Product;

/**
 * The app's example run: does the host's part (React Native's, the chat user's, the agent's and the
 * device's) and prints what the app does. Start it with: mvn -B test -Dtest=ChatExample
 */
@RunWith(RobolectricTestRunner.class)
public class ChatExample {

    @Test
    public void run() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        BizModule module = BizModuleTest.bizModule(app, context);
        JavaOnlyMap map = BizModuleTest.chatMap("user-1001");
        // The callback does nothing; the example reads its results from the SDK and the context
        // instead.
        module.doChat(map, args -> { });
        UdeskSDKManager sdk = UdeskSDKManager.getInstance();

        sdk.receiveAgentMessage("Hello Ann, how can I help?");
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        System.out.println("Notification: " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        // With the token still set, this emits one more unReadCount event.
        module.getUnReadCount(map);

        sdk.config.productMessageClick.txtMsgOnclick("http://shop/p?goodId=42");
        System.out.println("Started: " + shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        UdeskViewMode viewMode = new UdeskViewMode();
        sdk.config.navigationItemClickCallBack.callBack(context, viewMode, sdk.config.navigations.get(0), null);
        Product product = viewMode.sentProducts.get(0);
        System.out.println("Sent: " + product.name + " " + product.customParameters + " " + product.params.get(0).text);

        // After logout the query below emits nothing, so the loop prints only the events from
        // before it.
        module.resetTokenAndExit();
        module.getUnReadCount(map);
        for (Object[] event : context.emittedEvents) {
            System.out.println("Event " + event[0] + ": " + event[1]);
        }

        // Set before g's record is built; with the flags true, false, false, true, the second and
        // third fields print "off".
        ShadowBuild.setManufacturer("Xiaomi");
        ScanResult network = new ScanResult();
        network.BSSID = "aa:bb:cc:dd:ee:01";
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(Collections.singletonList(network));
        System.out.println("Device base info: " + new g(app, 60, true, false, false, true).b());
    }
}
