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

/**
 * Groups the callback interfaces used to hand request results back to screens. Each method
 * receives a success flag first.
 */
public interface PayCallbacks {

    /**
     * SetNewPwdForgetActivity implements this. Its msg is shown only when success is false.
     */
    interface ResultCallback {
        void onPwdResult(boolean success, String msg);
    }

    /**
     * One listener for several separate requests. The first, second and third list results arrive
     * through separate methods and are never merged here.
     */
    interface IousCallback {
        void onPwdSettledResult(boolean success, PayPwdSettledBean settled);
        void onUnifiedOrderResult(boolean success, String msg, UnifiedOrderBean orderBean);
        void onChannelListResult(boolean success, String msg, List<ChannelInfo> dataBeanList);
        void onFirstIousListResult(boolean success, String msg, List<IousInfoDataBean> dataBeanList);
        void onSecondIousListResult(boolean success, String msg, List<IousInfoDataBean> dataBeanList);
        void onThirdIousListResult(boolean success, String msg, List<IousInfoDataBean> dataBeanList);
    }

    interface PwdVerifyCallback {
        void onPwdVerifyResult(boolean success, String msg, PwdVerifykBean dataBean);
    }

    interface QueryIousCallback {
        void onQueryIousResult(boolean success, QueryIousBean returnBean);
    }

    /**
     * Each step reports on its own method, so a caller can react to the first step before the
     * second finishes.
     */
    interface TwoStepCallback {
        void onFirstStepResult(boolean success, String msg);
        void onSecondStepResult(boolean success, String msg);
    }

    /**
     * Merchant info delivers the nested DataBean, while the POS result delivers the whole
     * PosMerInfo.
     */
    interface MerchantInfoCallback{
        void onMerchantInfoResult(boolean success, String msg, MerchantInfo.DataBean dataBean);
        void onPosMerInfoResult(boolean success, String msg, PosMerInfo posMerInfo);
    }

    interface MerchantShopCallback{
        void onQueryMerchantShopResult(boolean success, String msg, QueryMerchantShopParent shopParent);
        void onBindMerchantShopQrcodeResult(boolean success, String msg, BindMerchantShopQrcodeResult merchantShopQrcodeResult);
    }

    interface WalletAccountCallback{
        void onWalletAccountsResult(boolean success, String msg, List<HYLWalletAccountBean> walletAccountListBeans);
    }
}
