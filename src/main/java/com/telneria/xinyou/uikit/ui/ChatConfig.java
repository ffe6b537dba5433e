/*
 * Constants for the chat function panel and its layout. descStrs and funcImageList are parallel
 * arrays: entry i of one labels entry i of the other, so both must keep the same order and length
 * (seven each).
 */
package com.telneria.xinyou.uikit.ui;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;

public class ChatConfig {
    public final static String[] descStrs = new String[]{"照片", "拍摄", "红包", "转账", "位置","文件","接龙"};
    public final static int[] funcImageList = new int[]{R.drawable.xy_ic_zhaopian, R.drawable.xy_ic_paizhao, R.drawable.xy_ic_hongbao, R.drawable.xy_ic_transfer, R.drawable.xy_ic_location,R.drawable.xy_ic_upload_file,R.drawable.xy_ic_jielong};
    public final static String WEIXIN_FILE_PATH = "";
    public final static String QQ_FILE_PATH = "";
    public static final int PADDING = ConvertUtils.dp2px(11);
    public static final int NUMCOLUMNS = 4;//每行显示的数量
    public static final int NUMROWS = 2;//显示行数
    public static final int RIGHT = 0xe5;
    public static final int LEFT = 0xe4;



}
