// Stand-in for the Udesk chat SDK's manager. Its chat server cannot be had here, so the session is
// kept in memory, and receiveAgentMessage is the server's part: an agent's message arriving.
package cn.udesk;

import android.content.Context;

import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;

import java.util.HashMap;
import java.util.Map;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();
    private final Map<String, Integer> unreadCounts = new HashMap<>();
    private IUdeskNewMessage newMessage;
    public UdeskConfig config;
    public String token;
    public String nickName;
    public boolean connected;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void entryChat(Context context, UdeskConfig config, String token, String nickName) {
        this.config = config;
        this.token = token;
        this.nickName = nickName;
        connected = true;
    }

    public void setNewMessage(IUdeskNewMessage newMessage) {
        this.newMessage = newMessage;
    }

    public void receiveAgentMessage(String content) {
        if (!connected) {
            return;
        }
        unreadCounts.merge(token, 1, Integer::sum);
        if (newMessage != null) {
            newMessage.onNewMessage(new MsgNotice(content));
        }
    }

    public int getCurrentConnectUnReadMsgCount(Context context, String token) {
        return unreadCounts.getOrDefault(token, 0);
    }

    public void logoutUdesk() {
        config = null;
        token = null;
        nickName = null;
    }

    public void disConnectXmpp() {
        connected = false;
    }
}
