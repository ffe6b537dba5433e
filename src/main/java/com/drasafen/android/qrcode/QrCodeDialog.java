package com.drasafen.android.qrcode;

import android.text.TextUtils;

public final class QrCodeDialog {
    ThemedDialog dialog;
    DismissListener dismissListener;



    public final void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * 截取字符串，每4位以空格隔开方便用户观察
     */
    public static String spaceOut(String showCode) {
        // Null, empty or input of four characters or fewer is returned unchanged, and so is the
        // input when an exception occurs.
        String codeText = showCode;
        try {
            if(!TextUtils.isEmpty(showCode) && showCode.length() > 4) {
                StringBuffer sb = new StringBuffer();
                // 每个字符后面添加一个空格，每4个字符为一组
                int i,k=0,j=0;
                // The loop only runs while more than four characters remain, so the last 1–4 get
                // no trailing gap. For example, "123456789" becomes "1 2 3 4   5 6 7 8   9 ".
                for (i = k; i < showCode.length()-4; i += 4) {
                    String substring = showCode.substring(k, k+4);
                    for (j = 0; j < substring.length(); j++) {
                        sb.append(substring.substring(j, j + 1)).append(" ");
                    }

                    // 每满4个字符再追加两个空格
                    sb.append(" ").append(" ");
                    // 移到下一组4位字符
                    k += 4;
                }
                // 获得最后剩余的字符（不超过4位），每个字符后面添加一个空格
                String lastSubstring = showCode.substring(k, showCode.length());
                for (j = 0; j < lastSubstring.length(); j++) {
                    sb.append(lastSubstring.substring(j, j + 1)).append(" ");
                }
                codeText = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return codeText;
    }

    public interface DismissListener{

        void onDismiss();
    }
}
