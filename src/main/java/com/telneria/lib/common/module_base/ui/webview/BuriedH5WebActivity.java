/*
 * Adds analytics events to H5WebActivity's page. On create it reads the article title and the
 * newsId query parameter from the passed sample. It records a View event at once and schedules a
 * ViewLongTime event 10 seconds later on the shared thread handler. onDestroy removes the pending
 * runnable, so the long-view event fires only if the page stays open that long. start launches
 * this subclass with the same extras the base class reads.
 */
package com.telneria.lib.common.module_base.ui.webview;

import android.content.Intent;
import android.os.Bundle;

import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum;
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager;
import com.telneria.lib.network.xxp.network.rx.RxMapBuild;

import java.util.HashMap;
import java.util.Map;

public class BuriedH5WebActivity extends H5WebActivity{
    private String newsId;
    private String articleTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate already read this extra; it is read again here to get the article
        // fields. Without it, no event is sent and nothing is scheduled.
        DynamicsAppSample dynamicsAppSample = (DynamicsAppSample) getIntent().getSerializableExtra(BUNDLE_EXTRA_DYNAMICSAPPSAMPLE);
        if (dynamicsAppSample != null) {
            String url = dynamicsAppSample.getUrl();
            Map<String, String> param = parse(url);
            newsId = param.get("newsId");
            articleTitle = dynamicsAppSample.getArticleTitle();

            Map<String, Object> buriedParams = RxMapBuild.created()
                    .build();
            buriedParams.put("articleId",newsId);
            buriedParams.put("articleTitle",articleTitle);
            BuryingPointManager.getInstance().onEvent(BuriedPointEnum.View,buriedParams);
            // 10 * 1000 ms is 10 s. The runnable reads the newsId and articleTitle fields when it
            // runs, and those were set just above.
            BaseApplication.mThreadHandler.postDelayed(buriedRunnable, 10 * 1000);
        }
    }

    public static void start(DynamicsAppSample sample, int style) {
        Intent intent = new Intent(BaseApplication.getContext(), BuriedH5WebActivity.class);
        intent.putExtra(BUNDLE_EXTRA_DYNAMICSAPPSAMPLE, sample);
        intent.putExtra(BUNDLE_EXTRA_STYLES, style);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(intent);
    }


    Runnable buriedRunnable = new Runnable() {
        @Override
        public void run() {

            Map<String, Object> buriedParams = RxMapBuild.created()
                    .build();
            buriedParams.put("articleId",newsId);
            buriedParams.put("articleTitle",articleTitle);
            BuryingPointManager.getInstance().onEvent(BuriedPointEnum.ViewLongTime,buriedParams);
        }
    };


    /**
     * Splits a URL at '?' and '&' into a key-value map; for example "a/b?newsId=7&x" yields
     * {newsId=7, x=""}. Null, blank or query-less input gives an empty map. Only the text between
     * the first and second '?' is read. A later duplicate key overwrites an earlier one, "k=a=b"
     * keeps only "a", and values are not URL-decoded.
     */
    public static Map<String, String> parse(String url) {
        Map<String, String> dataMap = new HashMap<String, String>();
        if (url == null) {
            return dataMap;
        }
        url=url.trim();
        if(url.equals("")){
            return dataMap;
        }
        String[] urlParts= url.split("\\?");
        if(urlParts.length==1){
            return dataMap;
        }
        String []params=urlParts[1].split("&");
        for(String p:params){
            String []keyValue=p.split("=");
            // 参数没有值时记为空字符串
            dataMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return dataMap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the handler would still run the runnable after the page closes and send
        // ViewLongTime for a visit shorter than 10 s. If no sample was passed, nothing was posted
        // and this does nothing.
        BaseApplication.mThreadHandler.removeCallbacks(buriedRunnable);
    }
}
