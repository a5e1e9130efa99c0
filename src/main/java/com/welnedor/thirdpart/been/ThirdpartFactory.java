/*
 * Builds the list of platforms offered to the user. Facebook, Twitter and VK are always included,
 * while Google+ and WeChat are added only when ThirdpartUtils reports them available for the
 * context. Each entry takes its label from a string resource and gets icon id 0.
 */
package com.welnedor.thirdpart.been;

import android.content.Context;

import com.welnedor.thirdpart.R;
import com.welnedor.thirdpart.client.ThirdpartId;
import com.welnedor.thirdpart.utils.ThirdpartUtils;

import java.util.ArrayList;
import java.util.List;

public class ThirdpartFactory {

    /**
     * Returns a raw List of Thirdpart in a fixed order. For example, with only WeChat available
     * the list holds Facebook, Twitter, VK and WeChat.
     */
    public static List getAvailableThirdparts(Context context) {
        List list = new ArrayList();
        list.add(new Thirdpart(context.getString(R.string.rc_thirdpart_sdk_facebook), 0, ThirdpartId.FACEBOOK));
        list.add(new Thirdpart(context.getString(R.string.rc_thirdpart_sdk_twitter), 0, ThirdpartId.TWITTER));
        list.add(new Thirdpart(context.getString(R.string.rc_thirdpart_sdk_vk), 0, ThirdpartId.VK));
        if (ThirdpartUtils.isGooglePlusAvailable(context)) {
            list.add(new Thirdpart(context.getString(R.string.rc_thirdpart_sdk_googleplus), 0, ThirdpartId.GOOGLE_PLUS));
        }
        if (ThirdpartUtils.isWechatAvailable(context)) {
            list.add(new Thirdpart(context.getString(R.string.rc_thirdpart_sdk_wechat), 0, ThirdpartId.WECHAT));
        }
        return list;
    }
}
