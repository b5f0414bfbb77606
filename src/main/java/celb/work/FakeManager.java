/*
 * Fetches a remote JSON configuration for the given app id once per process and, when it reports
 * status 0, shows its message as a toast and later opens its link before exiting the app.
 * initNetMgr stores the app id, channel id and activity in static fields, then calls getInstance,
 * whose first call builds the single instance; the constructor sends the GET request at once, so
 * those fields must be set before that first call. Later initNetMgr calls update the fields but
 * send no new request. HTTP 200 bodies go to parser, which checks code, ext.status, ext.msg and
 * ext.url.
 */
package celb.work;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.URLUtil;

import celb.utils.MyLogger;
import celb.utils.RandomUtil;
import celb.utils.StringUtils;

import com.blankj.utilcode.util.AppUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yyxx.infa.u2jgame;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class FakeManager {
    public static final String TAG = "FakeManager";
    private static final Object mInstanceSync = new Object();
    private static FakeManager mInstance = null;
    private static String app_id = "";
    private static String channel_id = "";
    private static String version = "0.2";
    private static String msg = "";
    private static String url = "";
    private static WeakReference<Activity> mAct;
    private MyLogger mLogger;

    private FakeManager() {
        mLogger = MyLogger.getLogger(FakeManager.class.getSimpleName());
        AsyncHttpClient client = new AsyncHttpClient(true, 80, 443);
        String version = AppUtils.getAppVersionName();
        RequestParams params = new RequestParams();
        params.put("app_id", app_id);
        params.put("channel_id", channel_id);
        params.put("version", version);
        // A random nonce makes each request's query string differ from the last.
        params.put("nonce", RandomUtil.random(1000000));
        client.get("http://lv.ad.sample.example/fa/" + app_id + ".json", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    String responseText = new String(response);
                    // Any other success status, such as 204, is only logged and nothing is shown
                    // or opened.
                    if (statusCode == 200) {
                        parser(responseText);
                    } else {
                        mLogger.v("FaManager return code: " + statusCode + responseText);

                    }
                } catch (Exception e) {
                    mLogger.e(" FaManager bad answer: " + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                // A failed request is logged and never repeated, because the instance already
                // exists and later calls do not build it again.
                mLogger.e(" FaManager get data onFailure: ");
            }

            @Override
            public void onRetry(int retryNo) {
            }

            @Override
            public void onStart() {
            }
        });

    }

    /**
     * Must run before anything else here, because the constructor reads app_id and channel_id as
     * soon as getInstance creates the instance.
     */
    public static void initNetMgr(String app, String channel, Activity act) {
        app_id = app;
        channel_id = channel;
        mAct = new WeakReference<>(act);
        getInstance();
    }

    private static FakeManager getInstance() {
        // The lock ensures that only one instance, and therefore only one request, is created even
        // if several threads call this at once.
        synchronized (mInstanceSync) {
            if (mInstance == null) {
                mInstance = new FakeManager();
            }
        }
        return mInstance;
    }


    private void parser(String json) {
        try {
            mLogger.d("tag 151 FakeInfo json is = " + json);
            JSONObject jsonObject = new JSONObject(json);
            try {
                int code = jsonObject.getInt("code");
                // The value is discarded, but getString throws if "msg" is missing, so a reply
                // such as {"code":0,"ext":{...}} is ignored as a whole.
                jsonObject.getString("msg");
                if (code == 0 && jsonObject.has("ext")) {
                    JSONObject ext = jsonObject.getJSONObject("ext");
                    if (ext != null) {
                        if (ext.has("hc")) {
                            ext.optInt("hc");
                        }
                        // optInt falls back to 0 for a non-numeric value, so "status":"abc" is
                        // treated like status 0.
                        if (ext.has("status") && ext.optInt("status") == 0) {
                            if (ext.has("msg")) {
                                FakeManager.msg = ext.optString("msg");
                                // An empty message skips the toast, but a link in the same reply
                                // is still handled.
                                if (!StringUtils.isEmpty(FakeManager.msg)) {
                                    u2jgame.toast(FakeManager.msg);
                                }
                            }
                            if (ext.has("url")) {
                                url = ext.optString("url");
                                if (URLUtil.isNetworkUrl(url)) {
                                    // open the received web link after a delay, then quit the app
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent();
                                            intent.setData(Uri.parse(url));
                                            intent.setAction(Intent.ACTION_VIEW);
                                            Activity act = mAct.get();
                                            try {
                                                // If the activity has been garbage collected, no
                                                // link opens, but the app still exits below.
                                                if (act != null) {
                                                    act.startActivity(intent);
                                                }
                                            } catch (ActivityNotFoundException e) {
                                                mLogger.e(" FaManager no app opens " + url);
                                            }
                                            // Runs in every case, 3000 ms after scheduling, even
                                            // when no app could open the link.
                                            AppUtils.exitApp();
                                        }
                                    }, 3000L);
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
