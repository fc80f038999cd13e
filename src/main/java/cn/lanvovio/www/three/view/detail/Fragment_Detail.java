/*
 * Shows one web page in a WebView inside a fragment. newInstance stores the url in the arguments
 * bundle under ARGUMENT, and onCreate reads it back into mUrl. onCreateView then inflates the
 * layout as a WebView and loads mUrl. Because the url lives in the arguments rather than in a
 * constructor, a fragment the system recreates gets the same page.
 */
package cn.lanvovio.www.three.view.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.lanvovio.www.R;

/**
 * The goods' web page: a WebView of the url passed to newInstance.
 */
public class Fragment_Detail extends Fragment {
    public static final String ARGUMENT = "argument";
    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, as with a fragment made by the plain constructor, mUrl stays null.
        if (bundle != null) {
            mUrl = bundle.getString(ARGUMENT);
        }
    }

    public static Fragment_Detail newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, url);
        Fragment_Detail contentFragment = new Fragment_Detail();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout's root view must be a WebView, or this cast fails.
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_detail, container, false);
        // Pages the server redirects to stay in this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mUrl);
        return webView;
    }
}
