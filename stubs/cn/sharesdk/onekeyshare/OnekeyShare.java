// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (ShareSDK's one-key share GUI): there is no
// share service here; show() only logs what would be shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
    private String title, titleUrl, text, imageUrl, url, comment, site, siteUrl;

    /**
     * Empty here; in ShareSDK it makes authorization use the web page rather than a platform
     * client's single sign-on.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share '" + title + "' " + url + " (" + text + "; image " + imageUrl
                + "; title link " + titleUrl + "; " + comment + "; site " + site + " " + siteUrl + ")");
    }
}
