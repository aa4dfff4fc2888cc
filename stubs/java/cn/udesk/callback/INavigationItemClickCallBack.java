// Stand-in for the Udesk chat SDK's callback for a click on a navigation item of the chat screen.
package cn.udesk.callback;

import android.content.Context;
import android.view.View;

import cn.udesk.model.NavigationMode;
import cn.udesk.model.UdeskViewMode;

public interface INavigationItemClickCallBack {
    void callBack(Context context, UdeskViewMode udeskViewMode, NavigationMode navigationMode, View view);
}
