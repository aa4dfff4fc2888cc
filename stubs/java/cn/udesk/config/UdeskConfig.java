// Stand-in for the Udesk chat SDK's chat configuration: the Builder keeps every value it is given,
// for the chat screen, which is not rebuilt here.
package cn.udesk.config;

import cn.udesk.callback.INavigationItemClickCallBack;
import cn.udesk.callback.IProductMessageWebonCliclk;
import cn.udesk.model.NavigationMode;

import java.util.List;
import java.util.Map;

public class UdeskConfig {
    public int udeskTitlebarBgResId, udeskTitlebarMiddleTextResId, udeskTitlebarRightTextResId,
            udeskIMLeftTextColorResId, udeskIMRightTextColorResId, udeskIMAgentNickNameColorResId,
            udeskIMCustomerNickNameColorResId, udeskIMTimeTextColorResId, udeskIMTipTextColorResId,
            udeskbackArrowIconResId, udeskCommityBgResId, udeskCommityTitleColorResId,
            udeskCommitysubtitleColorResId, udeskCommityLinkColorResId, udeskProductLeftBgResId,
            udeskProductRightBgResId, udeskProductMaxLines, scaleMax;
    public boolean userSDkPush, onlyUseRobot, useVoice, usephoto, usecamera, usefile, useMap, useEmotion,
            useMore, useNavigationSurvy, useSmallVideo, scaleImg, userForm, showCustomerNickname,
            showCustomerHead, useNavigation, agentIdFixed;
    public String udeskQuenuMode, orientation, customerUrl, robot_modelKey, concatRobotUrlWithCustomerInfo, agentId;
    public Map<String, String> defaultUserInfo;
    public IProductMessageWebonCliclk productMessageClick;
    public List<NavigationMode> navigations;
    public INavigationItemClickCallBack navigationItemClickCallBack;

    public static class Builder {
        private final UdeskConfig c = new UdeskConfig();

        public Builder setUdeskTitlebarBgResId(int id) { c.udeskTitlebarBgResId = id; return this; }
        public Builder setUdeskTitlebarMiddleTextResId(int id) { c.udeskTitlebarMiddleTextResId = id; return this; }
        public Builder setUdeskTitlebarRightTextResId(int id) { c.udeskTitlebarRightTextResId = id; return this; }
        public Builder setUdeskIMLeftTextColorResId(int id) { c.udeskIMLeftTextColorResId = id; return this; }
        public Builder setUdeskIMRightTextColorResId(int id) { c.udeskIMRightTextColorResId = id; return this; }
        public Builder setUdeskIMAgentNickNameColorResId(int id) { c.udeskIMAgentNickNameColorResId = id; return this; }
        public Builder setUdeskIMCustomerNickNameColorResId(int id) { c.udeskIMCustomerNickNameColorResId = id; return this; }
        public Builder setUdeskIMTimeTextColorResId(int id) { c.udeskIMTimeTextColorResId = id; return this; }
        public Builder setUdeskIMTipTextColorResId(int id) { c.udeskIMTipTextColorResId = id; return this; }
        public Builder setUdeskbackArrowIconResId(int id) { c.udeskbackArrowIconResId = id; return this; }
        public Builder setUdeskCommityBgResId(int id) { c.udeskCommityBgResId = id; return this; }
        public Builder setUdeskCommityTitleColorResId(int id) { c.udeskCommityTitleColorResId = id; return this; }
        public Builder setUdeskCommitysubtitleColorResId(int id) { c.udeskCommitysubtitleColorResId = id; return this; }
        public Builder setUdeskCommityLinkColorResId(int id) { c.udeskCommityLinkColorResId = id; return this; }
        public Builder setUdeskProductLeftBgResId(int id) { c.udeskProductLeftBgResId = id; return this; }
        public Builder setUdeskProductRightBgResId(int id) { c.udeskProductRightBgResId = id; return this; }
        public Builder setUdeskProductMaxLines(int lines) { c.udeskProductMaxLines = lines; return this; }
        public Builder setUserSDkPush(boolean on) { c.userSDkPush = on; return this; }
        public Builder setOnlyUseRobot(boolean on) { c.onlyUseRobot = on; return this; }
        public Builder setUdeskQuenuMode(String mode) { c.udeskQuenuMode = mode; return this; }
        public Builder setUseVoice(boolean on) { c.useVoice = on; return this; }
        public Builder setUsephoto(boolean on) { c.usephoto = on; return this; }
        public Builder setUsecamera(boolean on) { c.usecamera = on; return this; }
        public Builder setUsefile(boolean on) { c.usefile = on; return this; }
        public Builder setUseMap(boolean on) { c.useMap = on; return this; }
        public Builder setUseEmotion(boolean on) { c.useEmotion = on; return this; }
        public Builder setUseMore(boolean on) { c.useMore = on; return this; }
        public Builder setUseNavigationSurvy(boolean on) { c.useNavigationSurvy = on; return this; }
        public Builder setUseSmallVideo(boolean on) { c.useSmallVideo = on; return this; }
        public Builder setScaleImg(boolean on) { c.scaleImg = on; return this; }
        public Builder setScaleMax(int max) { c.scaleMax = max; return this; }
        public Builder setOrientation(String orientation) { c.orientation = orientation; return this; }
        public Builder setUserForm(boolean on) { c.userForm = on; return this; }
        public Builder setDefaultUserInfo(Map<String, String> info) { c.defaultUserInfo = info; return this; }
        public Builder setCustomerUrl(String url) { c.customerUrl = url; return this; }
        public Builder setRobot_modelKey(String key) { c.robot_modelKey = key; return this; }
        public Builder setConcatRobotUrlWithCustomerInfo(String info) { c.concatRobotUrlWithCustomerInfo = info; return this; }
        public Builder setProductMessageClick(IProductMessageWebonCliclk click) { c.productMessageClick = click; return this; }
        public Builder isShowCustomerNickname(boolean on) { c.showCustomerNickname = on; return this; }
        public Builder isShowCustomerHead(boolean on) { c.showCustomerHead = on; return this; }

        public Builder setNavigations(boolean use, List<NavigationMode> navigations, INavigationItemClickCallBack callBack) {
            c.useNavigation = use;
            c.navigations = navigations;
            c.navigationItemClickCallBack = callBack;
            return this;
        }

        public Builder setAgentId(String agentId, boolean fixed) {
            c.agentId = agentId;
            c.agentIdFixed = fixed;
            return this;
        }

        public UdeskConfig build() {
            return c;
        }
    }
}
