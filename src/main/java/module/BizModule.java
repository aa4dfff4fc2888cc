/*
 * Exposes a Udesk customer-service chat to JavaScript as the React Native module "BizModule".
 * doChat stores the token and nickname from the JS map in static fields, builds a UdeskConfig
 * through makeBuilder and opens the chat. It then registers a new-message listener that posts a
 * local notification and emits the unread count. sendUnread emits nothing until the constructor
 * has set the context and doChat has stored a non-empty token; resetTokenAndExit clears the token.
 * Tapping a product message reopens MainActivity and emits a "GoodsDetail" event carrying the good
 * ID.
 */
package module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.udesk.R;
import cn.udesk.UdeskSDKManager;
import cn.udesk.callback.IProductMessageWebonCliclk;
import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;
import cn.udesk.model.NavigationMode;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.kutaotao.kutaotao.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import udesk.core.model.Product;

import util.NotificationUtils;

public class BizModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Static so that the static sendUnread and getUnReadCountStatic can reach a context; each new
     * BizModule instance overwrites it.
     */
    private static ReactApplicationContext reactContext;
    /**
     * Written by doChat and nulled by resetTokenAndExit; while it is null or empty, sendUnread
     * returns without emitting.
     */
    private static String sdkToken;
    private static String nickName;

    public BizModule(ReactApplicationContext context) {
        super(context);
        // Both listener callbacks below have empty bodies, so activity results and new intents are
        // ignored.
        context.addActivityEventListener(this);
        reactContext = context;
    }

    @ReactMethod
    public void doChat(final ReadableMap map, final Callback callback) {
        // Without a context the chat cannot be opened, so the call returns silently and the
        // callback is never invoked.
        if (reactContext == null) {
            return;
        }
        // getString turns a missing key into "", so a map without sdkToken stores an empty token
        // and later unread queries are skipped.
        sdkToken = getString(map, "sdkToken");
        nickName = getString(map, "nickName");
        UdeskConfig.Builder builder = makeBuilder(map, callback);
        UdeskConfig config = builder.build();
        UdeskSDKManager.getInstance().entryChat(reactContext.getApplicationContext(), config, sdkToken, nickName);
        //会话页面监听新消息
        UdeskSDKManager.getInstance().setNewMessage(new IUdeskNewMessage() {
            @Override
            public void onNewMessage(MsgNotice msgNotice) {
                if (msgNotice != null) {
                    Log.i("xxx", "UdeskCaseActivity 中收到msgNotice");
                    NotificationUtils.getInstance().notifyMsg(reactContext.getApplicationContext(), msgNotice.getContent());
                    sendUnread();
                }
            }
        });
    }

    @ReactMethod
    public void getUnReadCount(final ReadableMap map) {
        sendUnread();
    }

    /**
     * Static entry for native code outside the bridge, with the same context and token guards as
     * getUnReadCount.
     */
    public static void getUnReadCountStatic(){
        sendUnread();
    }

    @ReactMethod
    public void resetTokenAndExit() {
        // The SDK is logged out and disconnected before the token is cleared; any unread query
        // arriving afterwards returns early.
        UdeskSDKManager.getInstance().logoutUdesk();
        UdeskSDKManager.getInstance().disConnectXmpp();
        sdkToken = null;
    }

    private static void sendUnread() {
        if (reactContext == null) {
            return;
        }
        if (TextUtils.isEmpty(sdkToken)) {
            return;
        }
        // The count is fetched for the stored token and reaches JS as event "unReadCount" with
        // payload {unReadCount: n}.
        int unReadCount = UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount(reactContext, sdkToken);
        WritableMap params = Arguments.createMap();
        params.putInt("unReadCount", unReadCount);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("unReadCount", params);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public String getName() {
        return "BizModule";
    }

    /**
     * Combines fixed colours, drawables and feature switches with data from the map. nickName
     * becomes the default user info and headImg the avatar URL. A send-product navigation entry is
     * added when goodId is present, and a fixed agent when targetServiceId is present. Returns
     * null without a context, which doChat has already ruled out.
     */
    private UdeskConfig.Builder makeBuilder(final ReadableMap map, final Callback callback) {
        if (reactContext == null) {
            return null;
        }
        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.setUdeskTitlebarBgResId(R.color.udesk_titlebar_bg1)//设置标题栏的背景
                .setUdeskTitlebarMiddleTextResId(R.color.udesk_black)//设置标题栏中间颜色
                .setUdeskTitlebarRightTextResId(R.color.udesk_color_right_text)//设置标题栏的右侧颜色
                .setUdeskIMLeftTextColorResId(R.color.udesk_color_im_text_left1)//设置聊天界面客服发送的文字颜色
                .setUdeskIMRightTextColorResId(R.color.udesk_color_im_text_right1)//设置聊天界面用户发送的文字颜色
                .setUdeskIMAgentNickNameColorResId(R.color.udesk_color_im_left_nickname1)//客服昵称
                .setUdeskIMCustomerNickNameColorResId(R.color.udesk_color_im_right_nickname1)//用户昵称
                .setUdeskIMTimeTextColorResId(R.color.udesk_color_im_time_text1)//时间颜色
                .setUdeskIMTipTextColorResId(R.color.udesk_color_im_tip_text1)//聊天界面提示语的颜色
                .setUdeskbackArrowIconResId(R.drawable.udesk_titlebar_back) //设置返回箭头图标
                .setUdeskCommityBgResId(R.color.udesk_color_im_commondity_bg1)//设置商品背景背景
                .setUdeskCommityTitleColorResId(R.color.udesk_color_im_commondity_title1)//设置商品背景标题颜色
                .setUdeskCommitysubtitleColorResId(R.color.udesk_color_im_commondity_subtitle1)//设置商品背景副题颜色
                .setUdeskCommityLinkColorResId(R.color.udesk_color_im_commondity_link1)//设置商品链接颜色
                .setUdeskProductLeftBgResId(com.kutaotao.kutaotao.R.drawable.udesk_im_txt_left_default)// 设置接收商品背景消息ui
                .setUdeskProductRightBgResId(R.drawable.ic_back2)// 设置发送商品消息背景ui
                .setUdeskProductMaxLines(2) // 设置商品消息最大显示行数
                .setUserSDkPush(true)//使用sdk推送
                .setOnlyUseRobot(false)//  只接入机器人客服
                .setUdeskQuenuMode("mark")// 排队模式
                .setUseVoice(true)//是否开启录音
                .setUsephoto(true)//是否开启相册
                .setUsecamera(true)//是否开启拍照
                .setUsefile(true)//是否开启文件
                .setUseMap(false)//是否开启传送位置
                .setUseEmotion(true)//是否开启表情
                .setUseMore(true)
                .setUseNavigationSurvy(false)//导航栏满意度调查
                .setUseSmallVideo(false)//是否使用小视频
                .setScaleImg(false)//是否开启拍照预览编辑
                .setScaleMax(1024) //图片最大输出大小
                .setOrientation("portrait")
                .setUserForm(true)
                .setDefaultUserInfo(getDefaultUserInfo(getString(map, "nickName"), "", "", "", ""))//默认客户信息
                .setCustomerUrl(getString(map, "headImg"))//客户头像地址
                .setRobot_modelKey("机器人常见问题")//机器人分类标识
                .setConcatRobotUrlWithCustomerInfo("12345")//访问机器人时附带的自定义信息
                .setProductMessageClick(new IProductMessageWebonCliclk() {//点击商品消息的回调
                    @Override
                    public void txtMsgOnclick(String goodIdOrUrl) {
                        //打开应用主界面
                        reactContext.startActivity(new Intent(reactContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        // MainActivity is started even for an empty value; only the JS event is
                        // skipped in that case.
                        if (TextUtils.isEmpty(goodIdOrUrl)) return;
                        if (goodIdOrUrl.startsWith("http") && goodIdOrUrl.contains("goodId=")) {
                            String[] strs = goodIdOrUrl.split("goodId=");
                            if (strs.length != 2) return;//!=2则说明不是想要的goodId形式（http前缀+goodId）
                            goodIdOrUrl = strs[1];
                        }
                        // JS listens for "GoodsDetail" and receives {goodId: value}.
                        WritableMap params = Arguments.createMap();
                        params.putString("goodId", goodIdOrUrl);
                        getReactApplicationContext()
                                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("GoodsDetail", params);

                    }
                })
                .isShowCustomerNickname(true)//客户头像下面是否显示客户昵称
                .isShowCustomerHead(true);//是否显示客户头像
        if (map.hasKey("goodId")) {
            // The single navigation entry has id 1. Tapping it sends a product card built from the
            // same map that was passed to doChat.
            builder.setNavigations(true, getNavigations(), (context, udeskViewMode, navigationMode, view) -> {
                if (navigationMode.getId() == 1) {
                    udeskViewMode.sendProductMessage(createProduct(map));
                }
            });
        }
        if (map.hasKey("targetServiceId")) {
            // The key is known to exist here, so getInt's -1 default does not apply; the number is
            // sent as a decimal string, e.g. 7 becomes "7".
            builder.setAgentId(String.valueOf(getInt(map, "targetServiceId")), true);
        }
        return builder;
    }

    /**
     * 设置默认的用户信息，只放入非空的字段
     *
     * @param nick_name       保存用户昵称
     * @param cellphone       保存用户手机号码
     * @param email           保存用户邮箱
     * @param description     保存用户备注描述
     * @param customer_token- 用户token
     *
     * @return Map<String, String>
     */
    private Map<String, String> getDefaultUserInfo(String nick_name, String cellphone, String email, String description, String customer_token) {

        // Only non-empty values are stored. doChat passes "" for phone, email, description and
        // token, so those keys never appear, and a missing nickName yields an empty map.
        Map<String, String> defaultInfos = new HashMap<>();
        if (!TextUtils.isEmpty(nick_name)) {
            defaultInfos.put("nick_name", nick_name);
        }
        if (!TextUtils.isEmpty(cellphone)) {
            defaultInfos.put("cellphone", cellphone);
        }
        if (!TextUtils.isEmpty(email)) {
            defaultInfos.put("email", email);
        }
        if (!TextUtils.isEmpty(description)) {
            defaultInfos.put("description", description);
        }
        if (!TextUtils.isEmpty(customer_token)) {
            defaultInfos.put("customer_token", customer_token);
        }
        return defaultInfos;
    }

    private List<NavigationMode> getNavigations() {
        List<NavigationMode> modes = new ArrayList<>();
        // Id 1 is the value the navigation callback in makeBuilder checks; changing it here
        // requires the same change there.
        NavigationMode navigationMode = new NavigationMode("发送商品消息", 1);
        modes.add(navigationMode);
        return modes;
    }

    /**
     * Fills name, image, URL and a goodId custom parameter from the map, plus one text row from
     * "info" in fixed grey, size 14, unfolded. Any exception, such as a JSONException from put, is
     * printed and null is returned.
     */
    private Product createProduct(ReadableMap map) {
        Product product = null;
        try {
            product = new Product();
            product.setImgUrl(getString(map, "imgUrl"));
            product.setName(getString(map, "name"));
            // The good ID doubles as the product URL; as a plain ID it passes the tap callback's
            // parsing unchanged.
            product.setUrl(getString(map, "goodId"));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodId", getString(map, "goodId"));
            product.setCustomParameters(jsonObject);
            List<Product.ParamsBean> list = new ArrayList<>();
            Product.ParamsBean paramsBean = new Product.ParamsBean();
            paramsBean.setText(getString(map, "info"));
            paramsBean.setColor("#616161");
            paramsBean.setFold(false);
            paramsBean.setBreakX(false);
            paramsBean.setSize(14);
            list.add(paramsBean);
            product.setParams(list);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return product;
    }

    /**
     * Returns "" for a null map or a missing key, so callers need no hasKey check of their own.
     */
    public static String getString(ReadableMap map, String key) {
        if (map == null) {
            return "";
        }
        if (map.hasKey(key)) {
            return map.getString(key);
        } else {
            return "";
        }
    }

    public static Integer getInt(ReadableMap map, String key) {
        // -1 is returned for a null map or a missing key; a present key is boxed from map.getInt.
        Integer res = -1;

        if (map == null) {
            return res;
        }
        if (map.hasKey(key)) {
            return map.getInt(key);
        } else {
            return res;
        }
    }
}
