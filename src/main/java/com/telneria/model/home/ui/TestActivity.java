/*
 * A test screen that sends typed coordinates and an address to the home presenter as an employee
 * allowance location check and shows the raw response data in a text view. A second button opens a
 * bottom photo dialog and passes the path of the first picked or photographed item to the common
 * presenter for upload with the "oss" tag. init binds the views and wires both buttons. It then
 * initializes the map SDK and adds the map fragment from XszGoOutLocationTravelFragment into the
 * location frame. Presenter results arrive in onResponse.
 */
package com.telneria.model.home.ui;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapsInitializer;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.view.XszBottomPhotographDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.home.R;
import com.telneria.model.home.presenter.XszHomePresenter;
import com.telneria.model.home.request.XszCheckEmployeeAllowanceLocationRequestBean;
import com.telneria.model.home.utils.XszGoOutLocationTravelFragment;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试页面
 */
@CreatePresenter(presenter = {XszHomePresenter.class, CommonPresenter.class})
public class TestActivity extends XszBaseMvpUrlView {
    private EditText et_latitude;
    private EditText et_longitude;
    private EditText et_address;
    private Button btnCommit;
    private Button btn_oss_upload;
    private TextView tv_detail;

    // Not assigned anywhere in this class, yet the click handlers call it directly, so it must be
    // set before the first click is handled.
    @PresenterVariable
    private XszHomePresenter homePresenter;


    @PresenterVariable
    private CommonPresenter commonPresenter;

    @Override
    protected int getView() {
        return R.layout.xsz_main_home_fragment_home1;
    }

    @Override
    public void init() {

        et_latitude = (EditText) findViewById(R.id.et_latitude);
        et_longitude = (EditText) findViewById(R.id.et_longitude);
        et_address = (EditText) findViewById(R.id.et_address);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        btn_oss_upload = (Button) findViewById(R.id.btn_oss_upload);
        tv_detail = (TextView) findViewById(R.id.tv_detail);


        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked in order, so only the first empty one raises a toast and
                // nothing is sent. The text is not parsed as a number, so any non-empty input
                // passes.
                if (TextUtils.isEmpty(et_latitude.getText().toString())) {
                    ToastUtils.showLocalToast("请先输入latitude");
                    return;
                }
                if (TextUtils.isEmpty(et_longitude.getText().toString())) {
                    ToastUtils.showLocalToast("请先输入longitude");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString())) {
                    ToastUtils.showLocalToast("请先输入address");
                    return;
                }

                XszCheckEmployeeAllowanceLocationRequestBean  requestBean = new XszCheckEmployeeAllowanceLocationRequestBean ();
                // Province and city are fixed, so only the address and the two coordinates change
                // between test requests.
                requestBean.companyResidentProvince = "广东省";
                requestBean. companyResidentCity = "广州市";

                requestBean.companyResidentAddress = et_address.getText().toString();
                requestBean.latitude = et_latitude.getText().toString();
                requestBean.longitude = et_longitude.getText().toString();

                homePresenter.checkEmployeeAllowanceLocation(requestBean);
            }
        });

        btn_oss_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XszBottomPhotographDialog bottomPhotographDialog = new XszBottomPhotographDialog(getCtx());
                bottomPhotographDialog.setOnBottomResultCallbackListener(new XszBottomPhotographDialog.OnBottomResultCallbackListener() {
                    @Override
                    public void onPhotoResult(List<LocalMedia> result) {

                        final List<String> files = new ArrayList<String>();

                        // Only the first item of the result is uploaded; any further selections
                        // are dropped. Both callbacks build the same single-path list.
                        files.add(result.get(0).getPath());

                        commonPresenter.ossUploadFile(files, "oss");
                    }

                    @Override
                    public void onImageSelectResult(List<LocalMedia> result) {

                        final List<String> files = new ArrayList<String>();

                        files.add(result.get(0).getPath());

                        commonPresenter.ossUploadFile(files, "oss");
                    }
                });
                bottomPhotographDialog.show();
            }
        });

        // MapsInitializer.initialize declares RemoteException. A failure is only printed, and the
        // map fragment below is added either way.
        try {
            MapsInitializer.initialize(getCtx());

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        //插入地图高德
        getFragmentManager().beginTransaction()
                .add(R.id.location_framelayout, XszGoOutLocationTravelFragment.Companion.getMapFragment())
                .commit();


    }

    @Override
    public void onResponse(boolean isSuccess, Class requestType, ResponseBean responseBean) {
        super.onResponse(isSuccess, requestType, responseBean);
        // A failed request of any type shows its error message. On success, only the location
        // check updates the screen; other request types get nothing here beyond the call to super.
        if (isSuccess) {

            if (requestType == XszCheckEmployeeAllowanceLocationRequestBean.class) {

                // The data is shown through toString without parsing, so the text matches whatever
                // object the response holds.
                tv_detail.setText(responseBean.getData().toString());
            }
        } else {
            ToastUtils.showLocalToast(responseBean.getErrMsg());
        }
    }
}
