// Stand-in for ShareSDK's OnekeyShare (not rebuilt): takes what is to be shared; show() only says sharing is not available.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
    }

    /**
     * Setters keep nothing; show only toasts rather than opening OnekeyShare's menu.
     */
    public void show(Context context) {
        Toast.makeText(context, "此版本暂不支持分享", Toast.LENGTH_SHORT).show();
    }
}
