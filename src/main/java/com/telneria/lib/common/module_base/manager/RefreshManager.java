/*
 * Sets app-wide defaults for SmartRefreshLayout. A static block registers creators that build a
 * classic header and footer, with a white primary color and the progress-background accent color,
 * and replaces the label strings both show. Calling the empty initRefresh forces this class to
 * load, which runs the block once.
 */
package com.telneria.lib.common.module_base.manager;

import com.telneria.lib.common.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @描述:刷新的UI配置
 */

public class RefreshManager {
    /**
     * The body is empty; the first call makes the JVM initialize the class and run the static
     * block below, and later calls do nothing.
     */
    public static void initRefresh() {

    }

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            //指定为经典Header
            return new ClassicsHeader(context).setPrimaryColor(context.getResources().getColor(R.color.white)).setAccentColor(context.getResources().getColor(R.color.background_progress_color));
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setPrimaryColor(context.getResources().getColor(R.color.white)).setAccentColor(context.getResources().getColor(R.color.background_progress_color));
        });

        // These labels are public static fields of the library classes, so the new wording applies
        // to every classic header and footer in the process.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "释放进入二楼";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";

        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        // The footer's refreshing and loading texts match the header's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";
    }
}
