/*
 * Opens the ShareSDK one-key share panel for a link built from the current user's account, which
 * is read through DaoHelper's first user row. With no stored user the account part is empty.
 */
package com.zalbelia.tealeaf.utils;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zero.zeroframe.utils.FileUtils;

public class WxUtils {
    //分享
    public static void showShare(Context context, String platform) {
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //判断用户是否登录
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        String py = null;
        if (userInfo == null)
            py = "";
        else
            py = userInfo.getAccount();

        // The account fills both query parameters; with no user both are empty strings.
        String url = String.format("https://shop.example/small/webApp/register?ru=%s&&py=%s", py, py);

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("示例商店");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        oks.setImagePath(FileUtils.getShareIconPath(context));
        // text是分享文本，所有平台都需要这个字段
        oks.setText(context.getString(R.string.share_text));
        //分享链接
        oks.setUrl(url);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(context.getString(R.string.share_text));
        oks.setSilent(true);
        // A null platform leaves the target unset; otherwise the share is directed at the named
        // platform.
        if(platform != null){
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.show(context);
    }

}
