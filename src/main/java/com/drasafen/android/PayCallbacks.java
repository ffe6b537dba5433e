/*
 * Callback interfaces through which asynchronous payment requests report back to their callers.
 * Every method takes a success flag as its first parameter, most often followed by a message and a
 * result bean or list, so a single method handles both outcomes. SetNewPwdForgetActivity
 * implements ResultCallback and passes itself to the request callbacks it creates.
 */
package com.drasafen.android;

import com.drasafen.android.beans.BindMerchantShopQrcodeResult;
import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.beans.MerchantInfo;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.PosMerInfo;
import com.drasafen.android.beans.PwdVerifykBean;
import com.drasafen.android.beans.QueryIousBean;
import com.drasafen.android.beans.QueryMerchantShopParent;
import com.drasafen.android.beans.UnifiedOrderBean;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;

import java.util.List;

public interface PayCallbacks {

    interface ResultCallback {
        void onPwdResult(boolean success, String msg);
    }

    /**
     * An implementer of IousCallback must provide all six methods, even if it issues only some of
     * the matching requests.
     */
    interface IousCallback {
        void onPwdSettled(boolean success, PayPwdSettledBean settled);
        void onUnifiedOrder(boolean success, String msg, UnifiedOrderBean orderBean);
        void onChannels(boolean success, String msg, List<ChannelInfo> dataBeanList);
        void onIousInfos(boolean success, String msg, List<IousInfoDataBean> dataBeanList);
        void onIousPage(boolean success, String msg, List<IousInfoDataBean> dataBeanList);
        void onIousDetail(boolean success, String msg, List<IousInfoDataBean> dataBeanList);
    }

    interface PwdVerifyCallback {
        void onPwdVerify(boolean success, String msg, PwdVerifykBean dataBean);
    }

    interface QueryIousCallback {
        void onQueryIous(boolean success, QueryIousBean returnBean);
    }

    /**
     * TwoStepCallback splits the outcome into onError and onSucceed, yet each still receives the
     * success flag alongside the message.
     */
    interface TwoStepCallback {
        void onError(boolean success, String msg);
        void onSucceed(boolean success, String msg);
    }

    /**
     * This callback delivers the nested MerchantInfo.DataBean rather than the whole MerchantInfo,
     * and delivers POS merchant data through a separate method.
     */
    interface MerchantInfoCallback{
        void onMerchantInfo(boolean success, String msg, MerchantInfo.DataBean dataBean);
        void onPosMerInfo(boolean success, String msg, PosMerInfo posMerInfo);
    }

    interface MerchantShopCallback{
        void onQueryShop(boolean success, String msg, QueryMerchantShopParent shopParent);
        void onBindQrcode(boolean success, String msg, BindMerchantShopQrcodeResult merchantShopQrcodeResult);
    }

    interface WalletAccountCallback{
        void onWalletAccounts(boolean success, String msg, List<HYLWalletAccountBean> walletAccountListBeans);
    }
}
