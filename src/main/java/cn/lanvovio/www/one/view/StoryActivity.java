/*
 * Shows a web page inside the activity, taking the address and the title from the launching
 * intent. BaseActivity supplies the flow: it asks getLayoutId for the layout, calls afterCreate to
 * load the page and reads the title through setPageTitle. Without an address, the activity renders
 * a small centered HTML page built from the app name resource and the installed version name.
 */
package cn.lanvovio.www.one.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.utils.UrlUtils;

/**
 * Web page of a home banner: loads the URL of the UrlUtils.WEB_VIEW_URL extra under the "title"
 * extra. Opened without a URL, as by 关于我们 in the me tab, it shows the app's name and version.
 */
public class StoryActivity extends BaseActivity {

    /**
     * Written only in afterCreate and read only by setPageTitle. It is null when a URL is given
     * but no title extra.
     */
    private String mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_story;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        WebView webView = (WebView) findViewById(R.id.story_web);
        // Links open inside this page instead of in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(UrlUtils.WEB_VIEW_URL);
        mTitle = getIntent().getStringExtra("title");
        // Null and zero-length addresses both count as missing and take the local page.
        if (TextUtils.isEmpty(url)) {
            mTitle = "关于我们";
            // Stays empty if the package lookup fails. The page then shows the version label
            // without a number.
            String version = "";
            try {
                version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil("StoryActivity", e.toString());
            }
            // The charset in the MIME type tells the WebView how to read the Chinese text in the
            // generated page.
            webView.loadData("<p style=\"text-align:center\">" + getString(R.string.app_name)
                    + "</p><p style=\"text-align:center;font-size:small\">版本 " + version + "</p>",
                    "text/html; charset=UTF-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Read by BaseActivity after afterCreate, so the title from the extras is already set.
     */
    @Override
    protected String setPageTitle() {
        return mTitle;
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }
}
