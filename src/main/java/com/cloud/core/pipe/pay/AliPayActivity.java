/*
 * Hosts a WebView that loads an address passed in through the launching intent and sends each
 * http(s) navigation to the Alipay SDK's URL interceptor, so an H5 payment page can be handed to
 * the SDK. When the SDK reports a result, the activity loads any return URL in the page, sets the
 * shared payCompleted flag, and finishes with RESULT_OK if the app is in the foreground. If the
 * app is in the background at that point, onResume does the finishing later by reading the same
 * flag. The back key steps through the page history before it closes the activity.
 */
package com.cloud.core.pipe.pay;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.cloud.core.R;
import com.cloud.core.utils.AppActivityManager;

import unnamed.Logger;
import com.alipay.sdk.util.H5PayResultModel;

public class AliPayActivity extends FragmentActivity {
    /**
     * Assigned in initWebView during onCreate. setupWebView and onCreate use it directly, so the
     * layout must contain R.id.webview; the key handler and destroyWebView check it for null.
     */
    public WebView webView;
    /**
     * Set by the SDK result callback. onResume reads it, so a result that arrived while the app
     * was in the background still closes the activity with RESULT_OK when the user returns.
     */
    public boolean payCompleted = false;

    private void initWebView() {
        webView = findViewById(R.id.webview);
        setupWebView();
    }

    /**
     * Detaches the view from its parent and clears its tag and history before destroy(), so the
     * destroyed WebView no longer sits in the view hierarchy. A null argument does nothing.
     */
    public final void destroyWebView(@Nullable WebView webView) {
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_aliweb);
        initWebView();
        // Uri.decode reverses percent-encoding on the extra before it is loaded, so the sender may
        // pass the page address encoded.
        String wxUrl = Uri.decode(getIntent().getStringExtra("wxUrl"));
        webView.loadUrl(wxUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView(webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView history and closes the activity only when there is
        // nothing left to go back to. Returning false here means the back key never reaches
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("alipay onResume");
        // Handles the case where onPayResult ran while the app was not in the foreground and so
        // did not finish.
        if (payCompleted) {
            setResult(RESULT_OK);
            Logger.log("onResume finish");
            finish();
        }
    }

    /**
     * Every navigation in the page passes through here instead of being followed by the WebView
     * itself.
     */
    public class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The "http" prefix already matches "https" URLs, so the second test never changes the
            // outcome.
            if (url.startsWith("http") || url.startsWith("https")) {
                PayTask task = new PayTask(AliPayActivity.this);
                Logger.log("payInterceptorWithUrl 发起支付");
                // payInterceptorWithUrl returns whether the SDK took the URL over as a payment;
                // the callback receives the result afterwards.
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel pair) {
                        Logger.log("onPayResult "+pair);
                        final String returnUrl = pair.getReturnUrl();
                        if (!TextUtils.isEmpty(returnUrl)) {
                            // The return URL is loaded on the UI thread through runOnUiThread,
                            // since WebView methods are expected to run on the thread that created
                            // the view.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(returnUrl);
                                }
                            });
                        }
                        payCompleted = true;
                        // Finishes right away only while the app is in the foreground; otherwise
                        // onResume finishes once it sees payCompleted.
                        if (AppActivityManager.getInstance().isAppForeground()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
                // If the SDK did not take the URL, the WebView loads it here. Returning true in
                // both branches means the WebView never navigates on its own.
                if (!isIntercepted) {
                    view.loadUrl(url);
                }
                return true;
            } else {
                return true;//忽略了非http的跳转
            }
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public final void setupWebView() {
        webView.setWebViewClient(new PayWebViewClient());
        // Removes these names from the page's JavaScript bridge before any page is loaded.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Remote debugging of web contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(true);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        // Pages are always fetched from the network. Together with the settings around it, file
        // access is off, mixed http content on https pages is blocked, and zoom is disabled.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
    }
}
