/*
 * Drives BizModule as JS and the chat SDK would and checks what it hands on: the chat entry and
 * config given to the SDK singleton, notifications and "unReadCount" events for agent messages,
 * logout, product clicks and product sending. Events land in the context's emittedEvents list,
 * which assertEvents reads and clears. The SDK instance is shared by all tests, so each test
 * enters chat with a token of its own.
 */
package module;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.NavigationMode;
import cn.udesk.model.UdeskViewMode;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kutaotao.kutaotao.MainActivity;
import com.kutaotao.kutaotao.MainApplication;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import udesk.core.model.Product;

@RunWith(RobolectricTestRunner.class)
public class BizModuleTest {
    private final UdeskSDKManager sdk = UdeskSDKManager.getInstance();
    private MainApplication app;
    private ReactApplicationContext context;
    private BizModule module;

    @Before
    public void setUp() {
        // The cast needs Robolectric's test application to be a MainApplication.
        app = (MainApplication) RuntimeEnvironment.getApplication();
        context = new ReactApplicationContext(app);
        module = bizModule(app, context);
    }

    /** Finds the module as React Native does: by its name, among the modules of the app's packages. */
    static BizModule bizModule(MainApplication app, ReactApplicationContext context) {
        BizModule found = null;
        for (ReactPackage reactPackage : app.getPackages()) {
            for (NativeModule nativeModule : reactPackage.createNativeModules(context)) {
                if (nativeModule.getName().equals("BizModule")) {
                    found = (BizModule) nativeModule;
                }
            }
        }
        return found;
    }

    /** The SDK keeps unread counts across tests: each test has a token of its own. */
    static JavaOnlyMap chatMap(String sdkToken) {
        JavaOnlyMap map = new JavaOnlyMap();
        map.putString("sdkToken", sdkToken);
        map.putString("nickName", "Ann");
        map.putString("headImg", "http://img/head.png");
        map.putString("goodId", "42");
        map.putString("name", "Bag");
        map.putString("imgUrl", "http://img/bag.png");
        map.putString("info", "Red leather");
        map.putInt("targetServiceId", 7);
        return map;
    }

    /**
     * Checks the exact number of events, then that each has the given name and a one-entry payload
     * of key to value, then clears the list so later checks start from zero; a count of 0 asserts
     * that nothing was emitted.
     */
    private void assertEvents(String name, String key, Object value, int count) {
        assertEquals(count, context.emittedEvents.size());
        for (Object[] event : context.emittedEvents) {
            assertEquals(name, event[0]);
            // The maps are equal only when their entries match, so the boxed type counts: 1 must
            // arrive as an Integer, not as a Double.
            assertEquals(Collections.singletonMap(key, value), event[1]);
        }
        context.emittedEvents.clear();
    }

    @Test
    public void appRegistersBizModule() {
        assertNotNull(module);
    }

    @Test
    public void doChatEntersChatWithConfigFromMap() {
        module.doChat(chatMap("t2"), null);
        assertEquals("t2", sdk.token);
        assertEquals("Ann", sdk.nickName);
        UdeskConfig config = sdk.config;
        assertEquals(Collections.singletonMap("nick_name", "Ann"), config.defaultUserInfo);
        assertEquals("http://img/head.png", config.customerUrl);
        // targetServiceId 7, an int in the map, reaches the config as the string "7".
        assertEquals("7", config.agentId);
        assertEquals(cn.udesk.R.color.udesk_titlebar_bg1, config.udeskTitlebarBgResId);
        // The full map gives exactly one navigation item; the map below, with only a token, gives
        // none and no agent id, since each doChat hands the SDK a fresh config.
        assertEquals(1, config.navigations.size());

        JavaOnlyMap plain = new JavaOnlyMap();
        plain.putString("sdkToken", "t2b");
        module.doChat(plain, null);
        assertNull(sdk.config.navigations);
        assertNull(sdk.config.agentId);
    }

    @Test
    public void agentMessageNotifiesAndEmitsUnreadCount() {
        module.doChat(chatMap("t3"), null);
        sdk.receiveAgentMessage("Hello");
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Hello", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Token t3 is new to the shared SDK, so the count after one message is 1.
        assertEvents("unReadCount", "unReadCount", 1, 1);
    }

    @Test
    public void unreadCountIsEmittedOnlyWithToken() {
        module.doChat(chatMap("t4"), null);
        sdk.receiveAgentMessage("a");
        sdk.receiveAgentMessage("b");
        // Drops the events the two messages emitted, so only the two queries below are counted,
        // each reporting 2.
        context.emittedEvents.clear();
        module.getUnReadCount(null);
        BizModule.getUnReadCountStatic();
        assertEvents("unReadCount", "unReadCount", 2, 2);

        // After entering chat with no sdkToken, the query emits nothing.
        module.doChat(new JavaOnlyMap(), null);
        module.getUnReadCount(null);
        assertEvents("unReadCount", "unReadCount", 0, 0);
    }

    @Test
    public void resetTokenAndExitLogsOutAndSilencesUnread() {
        module.doChat(chatMap("t5"), null);
        module.resetTokenAndExit();
        assertNull(sdk.token);
        assertFalse(sdk.connected);
        module.getUnReadCount(null);
        BizModule.getUnReadCountStatic();
        // Both the instance query and the static query stay silent once logged out.
        assertTrue(context.emittedEvents.isEmpty());
    }

    @Test
    public void productClickOpensMainActivityAndEmitsGoodsDetail() {
        module.doChat(chatMap("t6"), null);
        // Every input, even an empty id, opens MainActivity, but only "42" and the URL carrying
        // goodId=42 emit GoodsDetail, hence two events, both with "42".
        for (String goodIdOrUrl : new String[]{"42", "http://shop/p?goodId=42", "", "http://shop/p?goodId="}) {
            sdk.config.productMessageClick.txtMsgOnclick(goodIdOrUrl);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        assertEvents("GoodsDetail", "goodId", "42", 2);
    }

    @Test
    public void sendProductItemSendsProductFromMap() throws Exception {
        module.doChat(chatMap("t7"), null);
        UdeskViewMode viewMode = new UdeskViewMode();
        // A navigation item other than the one doChat configured sends nothing.
        sdk.config.navigationItemClickCallBack.callBack(context, viewMode, new NavigationMode("other", 2), null);
        assertTrue(viewMode.sentProducts.isEmpty());

        sdk.config.navigationItemClickCallBack.callBack(context, viewMode, sdk.config.navigations.get(0), null);
        Product product = viewMode.sentProducts.get(0);
        assertEquals("Bag", product.name);
        assertEquals("http://img/bag.png", product.imgUrl);
        // The product's url holds the good id rather than a link, and its one parameter is the
        // info text, shown in #616161 at size 14.
        assertEquals("42", product.url);
        assertEquals("42", product.customParameters.getString("goodId"));
        assertEquals(1, product.params.size());
        assertEquals("Red leather", product.params.get(0).text);
        assertEquals("#616161", product.params.get(0).color);
        assertEquals(14, product.params.get(0).size);
    }
}
