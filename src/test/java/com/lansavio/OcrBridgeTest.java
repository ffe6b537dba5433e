/*
 * Checks the OCR path a wallet page starts through the bridge. The page calls platformOCR with
 * style 1, which starts the camera activity for a result. The picture that comes back has no
 * readable bank-card number, so the page must be told to enter it by hand.
 */
package com.lansavio;

import static com.lansavio.WalletTestSupport.await;
import static com.lansavio.WalletTestSupport.lastSentToPage;
import static com.lansavio.WalletTestSupport.pageCalls;
import static com.lansavio.WalletTestSupport.started;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.h5.R;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** OCR from the bridge: camera shot, backend recognition, SDK fallback, answer to the page. */
@RunWith(RobolectricTestRunner.class)
public class OcrBridgeTest {

    @Test
    public void aBankCardShotWithNoReadableNumberAsksForManualInput() throws Exception {
        AppCompatActivity host = WalletTestSupport.host();
        // Camera and storage are granted on the application, so the handler can start the camera
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // openWallet starts H5JSWebViewActivity from the host, and started() builds it from that
        // intent.
        FuliRedEnvelopeHelper.getInstance().openWallet(host, "T3");
        H5JSWebViewActivity page = started(host, H5JSWebViewActivity.class);
        BridgeWebView web = page.findViewById(R.id.web_view);

        pageCalls(web, "platformOCR", "{\"style\":1}");
        // The camera launch is polled for, since it may only arrive after main-looper work.
        await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        // CameraActivity is built from the launch intent, and the result it set during setup is
        // handed back as RESULT_OK.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).setup().get();
        Intent picture = shadowOf(camera).getResultIntent();
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, picture);

        // Waits up to 8 seconds for the failure text in the script last sent to the page.
        await(() -> lastSentToPage(web) != null && lastSentToPage(web).contains("识别失败，请手动输入！"));
    }
}
