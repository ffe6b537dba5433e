/*
 * Drives a two-stage screen that activates a merchant shop's collection QR code. It reads a Charge
 * from the fragment arguments and fills the merchant rows. If the Charge names a shop, that shop
 * is fixed; otherwise the server is asked for unbound shops and the reply arrives in onQueryShop.
 * The user picks a shop from a list dialog, and tapping activate posts a signed bind request whose
 * reply, in onBindQrcode, switches to the QR page and loads the returned image, with Glide when
 * present or by file download otherwise. Leaving the screen packs the shop, bind state, message
 * and saved image path into the activity result.
 */
package com.drasafen.android.activecolleccode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.drasafen.android.PayApi;
import com.drasafen.android.BindRequestHelper;
import com.drasafen.android.PayCallbacks;
import com.drasafen.android.R;
import com.drasafen.android.beans.BindMerchantShopQrcodeResult;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.QueryMerchantShopInfo;
import com.drasafen.android.beans.QueryMerchantShopParent;
import com.drasafen.android.lib.base.BaseJHFragment;
import com.drasafen.android.util.DeviceHelper;
import com.drasafen.android.util.AppInstallUtil;
import com.drasafen.android.util.ChargeValidator;
import com.drasafen.android.util.CollectionUtil;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.widget.JuheItemView;
import com.drasafen.android.widget.WheelProgress;
import com.drasafen.android.widget.dialog.ShopListDialogFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;

/**
 * 激活收款码的Fragment
 */
public class ActivateCollectionCodeFragment extends BaseJHFragment
		implements View.OnClickListener, PayCallbacks.MerchantShopCallback {

	/**
	 * 商户号
	 */
	private JuheItemView merchantNoView;
	/**
	 * 商户名称
	 */
	private JuheItemView merchantNameView;
	/**
	 * 店铺名称
	 */
	private JuheItemView storeNameView;
	/**
	 * 门店号
	 */
	private JuheItemView storeNoView;
	/**
	 * 绑定状态
	 */
	private JuheItemView bindStateView;
	/**
	 * 激活页
	 */
	private LinearLayout activatePageLayout;
	private Button activateButton;

	/**
	 * 收款码展示页
	 */
	private LinearLayout qrImgPageLayout;
	private ImageView qrImageView;
	private Button saveQrButton;
	/**
	 * Spinner shown while the QR image loads; initViews sizes it to the same square as the image
	 * and the reload hint.
	 */
	private WheelProgress wheelProgress;
	/**
	 * Tap target that retries loading the QR image; it is made visible only after a failed load.
	 */
	private TextView imgReloadView;


	/**
	 * 当前选择的是第几个item
	 */
	int selectedPos = -1;
	/**
	 * 业务请求协助类
	 */
	private BindRequestHelper requestHelper;
	/**
	 * 传入的的公共参数
	 */
	private Charge charge;
	/**
	 * 当前选择的店铺
	 */
	private QueryMerchantShopInfo selectedShop;
	/**
	 * 查询的店铺列表
	 */
	private List<QueryMerchantShopInfo> shopList;
	/**
	 * 激活收款码的结果
	 */
	private BindMerchantShopQrcodeResult bindResult;
	/**
	 * 收款二维码的bitmap
	 */
	private Bitmap qrBitmap = null;

	/**
	 * 点击激活后记录的操作，为空表示用户未执行激活
	 */
	private volatile String action = "";

	/**
	 * Set to true only after a bind reply with a non-null result; once true, the store-name row
	 * refuses to reopen the shop list, and the value is returned as isBinding.
	 */
	private volatile boolean bound = false;
	/**
	 * Message from the latest bind reply, whether it succeeded or failed; it becomes the result
	 * message unless activate was never tapped.
	 */
	private volatile String bindMessage = "";

	/**
	 * 保存二维码图片后的存放路径
	 */
	private volatile String imgSavePath = "";

	/**
	 * The bundle must carry a Parcelable under the key "charge"; without it, initData ends the
	 * screen at once.
	 */
	public static ActivateCollectionCodeFragment newInstance(Bundle bundle) {
		ActivateCollectionCodeFragment fragment = new ActivateCollectionCodeFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fmt_activate_collection_qrcode;
	}

	@Override
	protected void initViews(View rootView) {
		if (rootView == null) {
			return;
		}
		merchantNameView = rootView.findViewById(R.id.jiv_merchant_name);
		merchantNoView = rootView.findViewById(R.id.jiv_merchant_no);
		storeNameView = rootView.findViewById(R.id.jiv_merchant_store_name);
		storeNoView = rootView.findViewById(R.id.jiv_merchant_store_no);
		bindStateView = rootView.findViewById(R.id.jiv_bind_state);
		activatePageLayout = rootView.findViewById(R.id.ll_activate_page);
		activateButton = rootView.findViewById(R.id.btn_activate);
		qrImgPageLayout = rootView.findViewById(R.id.ll_show_qr_img_page);
		qrImageView = rootView.findViewById(R.id.iv_show_qr);
		saveQrButton = rootView.findViewById(R.id.btn_save_qr_img);
		wheelProgress = rootView.findViewById(R.id.wheel);
		imgReloadView = rootView.findViewById(R.id.tv_img_reload);

		// 将"点击重新加载"部分文字标为主题色
		String reloadText = getString(R.string.reload_shop_qrcode_img);
		// Pattern.compile treats the click text as a regular expression, so every match inside the
		// reload text gets the theme colour; if nothing matches, the text stays uncoloured.
		String clickText = mContext.getString(R.string.click_reload);
		SpannableString spannableString = new SpannableString(reloadText);
		Matcher matcher = Pattern.compile(clickText).matcher(reloadText);
		while (matcher.find()) {
			spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.juhe_pay_sdk_main_color)),
					matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		imgReloadView.setText(spannableString);

		// Side of one shared square: half the screen width in portrait or an undefined
		// orientation, half the screen height in landscape. For example, a portrait screen 1080
		// pixels wide gives 540.
		int imgWH;
		if (((Activity) mContext).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			imgWH = DeviceHelper.getScreenWidth(mContext) / 2;
		}else if(((Activity) mContext).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			imgWH = DeviceHelper.getScreenHeight(mContext) / 2;
		}else {
			imgWH = DeviceHelper.getScreenWidth(mContext) / 2;
		}

		// The casts require these three views to sit in a FrameLayout; giving them one size means
		// whichever of them is visible fills the same square.
		FrameLayout.LayoutParams wheelLayoutParams = (FrameLayout.LayoutParams) wheelProgress.getLayoutParams();
		wheelLayoutParams.width = imgWH;
		wheelLayoutParams.height = imgWH;
		wheelProgress.setLayoutParams(wheelLayoutParams);

		FrameLayout.LayoutParams reloadLayoutParams = (FrameLayout.LayoutParams) imgReloadView.getLayoutParams();
		reloadLayoutParams.width = imgWH;
		reloadLayoutParams.height = imgWH;
		imgReloadView.setLayoutParams(reloadLayoutParams);

		FrameLayout.LayoutParams imgLayoutParams = (FrameLayout.LayoutParams) qrImageView.getLayoutParams();
		imgLayoutParams.width = imgWH;
		imgLayoutParams.height = imgWH;
		qrImageView.setLayoutParams(imgLayoutParams);
	}

	@Override
	protected void initListener() {
		// The store-name listener set here is removed again in initData when the Charge already
		// names a shop.
		activateButton.setOnClickListener(this);
		qrImageView.setOnClickListener(this);
		saveQrButton.setOnClickListener(this);
		imgReloadView.setOnClickListener(this);
		storeNameView.setOnClickListener(this);
	}

	@Override
	protected void initData(View rootView) {
		// One helper instance is handed to both the shop-query callback and the bind callback.
		requestHelper = new BindRequestHelper();
		Bundle bundle = getArguments();
		if (bundle != null) {
			charge = bundle.getParcelable("charge");
		}

		// Without a Charge nothing can be queried, so the screen closes at once; action is still
		// empty, so the result is a cancel.
		if (charge == null) {
			finishWithResult();
			return;
		}
		if (rootView == null) {
			return;
		}

		if (charge != null) {
			merchantNoView.setContentText(charge.getMerchantId());
		}
		merchantNameView.setContentText(charge != null ? charge.getMerchantName() : "");

		// A Charge that carries both a shop id and a shop name fixes the shop: the row is disabled
		// and greyed, and no shop query is sent.
		if (!TextUtils.isEmpty(charge.getShopId()) && !TextUtils.isEmpty(charge.getShopName())) {
			storeNameView.setOnClickListener(null);
			storeNameView.setEnabled(false);
			storeNameView.setBackgroundColor(getResources().getColor(R.color.juhe_pay_sdk_btn_bg_disable_color));

			QueryMerchantShopInfo shop = new QueryMerchantShopInfo();
			shop.setShopId(charge.getShopId());
			shop.setShopName(charge.getShopName());

			showSelectedShop(shop);
			return;
		} else {
			storeNameView.setOnClickListener(this);
			storeNameView.setEnabled(true);
			storeNameView.setBackgroundResource(R.drawable.juhe_common_item_view_selector);
		}

		// Clears any earlier selection and list before querying, so the shop rows start empty
		// until the reply arrives.
		selectedPos = -1;
		if (!CollectionUtil.isEmpty(shopList)) {
			shopList.clear();
		}
		showSelectedShop((QueryMerchantShopInfo) null);

		if (charge != null) {
			showDialog();

			// An empty base URL in the Charge falls back to the build-type default; the path is
			// appended directly, so the base must end with a slash.
			String baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
			// TreeMap keeps the keys sorted, so the signer sees them in a fixed order; the sign is
			// computed over agentNo and merchantId and only then added, so it is not part of its
			// own input.
			TreeMap<String, String> map = new TreeMap<>();
			map.put("agentNo", charge.getAgentNo());
			map.put("merchantId", charge.getMerchantId());

			String sign = SignUtil.generateSign(map, charge.getAgentSignKey());
			map.put("sign", sign);
			BindRequestHelper.prepareParams(map);
			LoggerUtil.e(baseUrl
					+ "api/v1/merchant/shop/queryUnboundQrcodeShopList"
					+ "\n params = "
					+ JsonUtil.toJson(map));

			// The reply reaches onQueryShop through QueryShopsCallback; an exception while
			// building or sending the request is reported there as a failed query, which also
			// dismisses the dialog opened above.
			try {
				OkHttpUtils.postString()
						.headers(ChargeValidator.buildHeaders())
						.content(!map.isEmpty() ? JsonUtil.toJson(map) : "")
						.mediaType(MediaType.parse("application/json; charset=utf-8"))
						.url(baseUrl + "api/v1/merchant/shop/queryUnboundQrcodeShopList")
						.build()
						.execute(new BindRequestHelper.QueryShopsCallback(requestHelper, ActivateCollectionCodeFragment.this));
			} catch (Exception e) {
				onQueryShop(false, "服务端异常", null);
			}
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			// 1234 is the request code used by saveQrImage; if the first permission in the request
			// (write storage) is granted, the save is retried with the current bitmap, and a
			// denial does nothing.
			case 1234:
				// A cancelled permission request can deliver an empty array, hence the length
				// check.
				if (grantResults.length > 0 && grantResults[0] ==
						PackageManager.PERMISSION_GRANTED) {
					saveQrImage(qrBitmap);
				}
				break;
			default:
				// Nothing to do.
		}
	}

	/**
	 * The result code is OK whenever activate was tapped (action is non-empty), even if the bind
	 * then failed; bound and bindMessage carry the real outcome. On a cancel, the shop fields are
	 * blanked and the message is replaced, while the Charge's ids and keys are echoed back in both
	 * cases.
	 */
	private void finishWithResult(){
		if (mContext != null && mContext instanceof Activity){
			int resultCode = Activity.RESULT_CANCELED;
			String msg = bindMessage;
			Intent intent = new Intent();
			intent.putExtra("isBinding", bound);
			intent.putExtra("imgSavePath", imgSavePath);
			if (TextUtils.isEmpty(action)) {
				resultCode = Activity.RESULT_CANCELED;
				intent.putExtra("shopId", "");
				intent.putExtra("shopName", "");
				msg = "用户取消操作";
			} else{
				resultCode = Activity.RESULT_OK;
				intent.putExtra("shopId", selectedShop != null ? selectedShop.getShopId() : "");
				intent.putExtra("shopName", selectedShop != null ? selectedShop.getShopName() : "");
			}
			intent.putExtra("message", msg);
			intent.putExtra("taikaId", charge != null ? charge.getTaikaId() : "");
			intent.putExtra("merchantId", charge != null ? charge.getMerchantId() : "");
			intent.putExtra("agentNo", charge != null ? charge.getAgentNo() : "");
			intent.putExtra("agentSignKey", charge != null ? charge.getAgentSignKey() : "");
			intent.putExtra("merchantName", charge != null ? charge.getMerchantName() : "");
			((Activity) mContext).setResult(resultCode, intent);
			((Activity) mContext).onBackPressed();
		}
	}

	/**
	 * Back is handled here by setting the result and calling the activity's own onBackPressed.
	 */
	@Override
	public boolean onBackPressedSupport() {
		finishWithResult();
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// releaseQrImage runs here and again in onDestroy; its null checks let the second call
		// pass without error.
		releaseQrImage();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseQrImage();
	}

	/**
	 * When Glide is available, the bitmap came from a Glide-loaded drawable and is only detached
	 * from the view. Only on the download path, where it was decoded from a file, is it recycled
	 * and cleared.
	 */
	private void releaseQrImage() {
		if (qrImageView != null) {
			qrImageView.setImageBitmap(null);
		}
		if (!isGlideAvailable()) {
			if (qrBitmap != null) {
				if (!qrBitmap.isRecycled()) {
					qrBitmap.recycle();
				}
				qrBitmap = null;
			}
		}
	}

	/**
	 * true shows the activation page, hiding the bind-state row and rounding the store-number row
	 * at the bottom; false shows the QR page with the bind-state row visible.
	 */
	private void showActivatePage(boolean flag) {
		storeNoView.setBackgroundResource(flag ? R.drawable.juhe_common_item_view_bottom_radius_selector
				: R.drawable.juhe_common_item_view_selector);
		bindStateView.setVisibility(flag ? View.GONE : View.VISIBLE);
		activatePageLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
		qrImgPageLayout.setVisibility(!flag ? View.VISIBLE : View.GONE);
	}


	/**
	 * The only method that assigns selectedShop; null clears both rows, and a null shop is what
	 * makes the activate button refuse a tap.
	 */
	private void showSelectedShop(QueryMerchantShopInfo shop) {
		this.selectedShop = shop;
		if (shop != null) {
			storeNameView.setContentText(shop.getShopName());
			storeNoView.setContentText(shop.getShopId());
			return;
		}
		storeNameView.setContentText("");
		storeNoView.setContentText("");
	}

	/**
	 * Resets selectedPos. An empty list shows the select prompt; more than one shop replaces any
	 * shown shop with the prompt; exactly one shop leaves the rows alone for onQueryShop to fill.
	 */
	private void refreshShopTips() {
		selectedPos = -1;
		if (CollectionUtil.isEmpty(shopList)) {
			storeNoView.setContentText("");
			storeNameView.setContentText(R.string.shop_select_tips);
			return;
		}
		if (!CollectionUtil.isEmpty(shopList) && shopList.size() > 1) {
			storeNoView.setContentText("");
			storeNameView.setContentText(R.string.shop_select_tips);
		}
	}

	/**
	 * Probes for the class at run time so the fragment still works when Glide is not packaged; the
	 * lookup runs again on every call.
	 */
	private static boolean isGlideAvailable() {
		boolean flag = true;
		try {
			Class.forName("com.bumptech.glide.Glide");
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 加载收款二维码
	 */
	private void loadQrImage(String imgPath) {
		// Drops the previous bitmap before a new load, so a failed load leaves nothing for the
		// save button to write.
		if (qrBitmap != null) {
			qrBitmap = null;
		}
		if (TextUtils.isEmpty(imgPath)) {
			showUserMsg("1", getResources().getString(R.string.shop_qrcode_imgpath_empty));
			return;
		}

		// Spins the wheel and hides the image, the reload hint and the save button until a
		// callback reports the outcome.
		setImgLoadStatus(true, 0);
		if (isGlideAvailable()) {

			// RESOURCE disk caching stores the decoded, transformed image rather than the source
			// data. Both listeners return false, so Glide still puts the image into the view
			// itself; the listener only converts the drawable into qrBitmap for saving and updates
			// the status.
			Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.fitCenter()
			).load(imgPath).listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					setImgLoadStatus(false, 2);
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					if(resource != null){
						qrBitmap = AppInstallUtil.drawableToBitmap(resource);
						setImgLoadStatus(false, qrBitmap != null ? 1 : 2);
					} else{
						setImgLoadStatus(false, 2);
					}

					return false;
				}
			}).into(qrImageView);
		} else {

			// Without Glide, the image is downloaded to a file named by buildImgFileName, decoded
			// into a bitmap and set on the view by hand.
			AppInstallUtil.downloadImage(mContext, imgPath, buildImgFileName(), new AppInstallUtil.ImageFileCallback() {
				@Override
				public void onResult(boolean success, File imgFile) {
					if(!success){
						setImgLoadStatus(false, 2);
						return;
					}
					if (imgFile.exists() && !imgFile.isDirectory()) {//存在就是文件
						qrBitmap = AppInstallUtil.fileToBitmap(imgFile);
						// A null decode counts as a failure, so the reload hint appears instead of
						// an empty image.
						setImgLoadStatus(false, qrBitmap != null ? 1 : 2);
						if (qrBitmap != null) {
							qrImageView.setImageBitmap(qrBitmap);
						}
					} else {
						setImgLoadStatus(false, 2);
					}
				}
			});
		}
	}

	/**
	 * Source-only names for the 0, 1 and 2 type codes that setImgLoadStatus accepts.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({ImgLoadStatus.STATUS_BEFORE, ImgLoadStatus.STATUS_LOADING_SUCCESS, ImgLoadStatus.STATUS_LOADING_FAILED})
	public @interface ImgLoadStatus{
		/**
		 * 未开始
		 */
		int STATUS_BEFORE = 0;
		/**
		 * 加载成功
		 */
		int STATUS_LOADING_SUCCESS = 1;
		/**
		 * 加载失败
		 */
		int STATUS_LOADING_FAILED = 2;
	}

	/**
	 * 加载收款码成功/失败的状态
	 *
	 * @param status
	 *            true=请求中
	 * @param type
	 *            0开始，要隐藏刷新按钮，把图片隐藏了，隐藏保存图片按钮，
	 *            1成功，要显示图片，显示保存按钮，隐藏刷新按钮
	 *            2失败，要显示刷新按钮，隐藏图片，隐藏保存按钮
	 */
	private void setImgLoadStatus(boolean status, int type) {
		// The wheel spins and is visible only while status is true; a type other than 0, 1 or 2
		// changes only the wheel.
		wheelProgress.setRotate(status);
		wheelProgress.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
		if (type == 0) {
			imgReloadView.setVisibility(View.INVISIBLE);
			qrImageView.setVisibility(View.INVISIBLE);
			saveQrButton.setEnabled(false);
		} else if (type == 2) {
			imgReloadView.setVisibility(View.VISIBLE);
			qrImageView.setVisibility(View.INVISIBLE);
			saveQrButton.setEnabled(false);
		} else if (type == 1) {
			imgReloadView.setVisibility(View.INVISIBLE);
			qrImageView.setVisibility(View.VISIBLE);
			saveQrButton.setEnabled(true);
		}
	}

	/**
	 * The millisecond prefix separates repeated saves. At time 1000 with shop name A and id 7 the
	 * name is 1000_A_7_temp.jpg; with no shop it is 1000__temp.jpg.
	 */
	private String buildImgFileName(){
		String fileName = System.currentTimeMillis() + "_";
		if (selectedShop != null){
			fileName += selectedShop.getShopName() + "_" +selectedShop.getShopId();
		}
		fileName += "_temp.jpg";
		return fileName;
	}

	/**
	 * 保存二维码
	 *
	 * @param bitmap
	 */
	private void saveQrImage(Bitmap bitmap) {
		if (bitmap == null) {
			showUserMsg("1", "图片资源为空");
			return;
		}
		if (bitmap.isRecycled()) {
			showUserMsg("1", "图片资源异常");
			return;
		}


		// Without write-storage permission, both storage permissions are requested and the save
		// stops here; onRequestPermissionsResult retries it under code 1234.
		if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			//先判断有没有权限 ，没有就在这里进行权限的申请
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1234);
			return;
		}

		// Cleared before saving, so a failed save leaves no stale path in the result.
		imgSavePath = "";
		AppInstallUtil.saveBitmap(mContext, bitmap, buildImgFileName(), new AppInstallUtil.ImageSaveCallback() {
			@Override
			public void onStart() {
				saveQrButton.setEnabled(false);
				showDialog();
			}

			@Override
			public void onFailure(String message) {
				dismissDialog();
				showUserMsg("1", message);
				saveQrButton.setEnabled(true);
			}

			@Override
			public void onSuccess(File saveFile) {
				// Tells the gallery about the new file; the path is kept only if the file exists
				// as a regular file, otherwise it stays empty.
				AppInstallUtil.notifyGallery(mContext, saveFile);
				dismissDialog();
				showUserMsg("2", mContext.getResources().getString(R.string.shop_qrcode_img_save));
				saveQrButton.setEnabled(true);
				imgSavePath = saveFile != null && saveFile.exists() && saveFile.isFile() ? saveFile.getAbsolutePath() : "";
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_activate) {// 点击激活
			// Drops any earlier bind result, so the reload hint reports an empty path until a new
			// bind succeeds.
			if (bindResult != null) {
				bindResult = null;
			}
			if (selectedShop == null) {
				showUserMsg("2", getString(R.string.shop_select_tips));
				return;
			}
			// Records that activation was attempted; from here on, finishWithResult returns
			// RESULT_OK.
			action = "toActivate";

			if (charge != null) {
				String baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
				// The signed fields are agentNo, shopId and taikaId, taken in the TreeMap's sorted
				// key order.
				TreeMap<String, String> map = new TreeMap<>();
				map.put("agentNo", charge.getAgentNo());
				map.put("shopId", selectedShop.getShopId());
				map.put("taikaId", charge != null ? charge.getTaikaId() : "");

				String sign = SignUtil.generateSign(map, charge.getAgentSignKey());

				map.put("sign", sign);
				BindRequestHelper.prepareParams(map);
				LoggerUtil.e(baseUrl
						+ "api/v1/merchant/shop/bindQrcode"
						+ "\n params = "
						+ JsonUtil.toJson(map));

				try {
					OkHttpUtils.postString()
							.headers(ChargeValidator.buildHeaders())
							.content(!map.isEmpty() ? JsonUtil.toJson(map) : "")
							.mediaType(MediaType.parse("application/json; charset=utf-8"))
							.url(baseUrl + "api/v1/merchant/shop/bindQrcode")
							.build()
							.execute(new BindRequestHelper.BindShopCallback(requestHelper, ActivateCollectionCodeFragment.this));
				} catch (Exception e) {
					// A failure to send is routed through the normal bind handler, so bindMessage
					// records it like a server failure.
					onBindQrcode(false, "服务端异常", null);
				}
			}
		} else if (v.getId() == R.id.btn_save_qr_img) {// 点击下载

			saveQrImage(qrBitmap);
		} else if (v.getId() == R.id.tv_img_reload) {// 重新下载
			// bindResult is set only by a successful bind whose reply carries a picture URL, so a
			// reload before that just shows the empty-path message.
			if (bindResult == null) {
				showUserMsg("1", getResources().getString(R.string.shop_qrcode_imgpath_empty));
				return;
			}
			loadQrImage(bindResult.getPicUrl());
		} else if (v.getId() == R.id.jiv_merchant_store_name) {// 点击选择门店列表
			List<QueryMerchantShopInfo> shops = shopList;
			// After a successful bind, the shop can no longer be changed.
			if (bound) {
				showUserMsg("2", getResources().getString(R.string.has_bind));
				return;
			}
			if (CollectionUtil.isEmpty(shops)) {
				showUserMsg("2", getResources().getString(R.string.shop_list_empty));
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putInt("selectedPos", selectedPos);
			// The cast requires the list taken from the query result to be an ArrayList.
			bundle.putParcelableArrayList("shops", (ArrayList<? extends Parcelable>) shops);

			ShopListDialogFragment fragment = ShopListDialogFragment.newInstance(bundle);
			fragment.setOnSelectedItemListener(new ShopListDialogFragment.OnSelectedItemListener() {
				@Override
				public void onItemSelected(QueryMerchantShopInfo selectedShop, int position) {
					// Choosing a shop stores its position for the next opening of the dialog and
					// shows the activation page.
					selectedPos = position;
					showSelectedShop(selectedShop);
					showActivatePage(true);
				}
			});
			fragment.show(getChildFragmentManager(), ShopListDialogFragment.class.getSimpleName());
		} else if (v.getId() == R.id.iv_show_qr) {
			if (charge != null) {
				charge.getMerchantId();
				charge.getMerchantName();
			}
		}
	}


	@Override
	public final void onQueryShop(boolean success, String message, QueryMerchantShopParent result) {
		// A failure or a null result only shows the message. An empty data list shows the select
		// prompt. A single shop is selected automatically at position 0; otherwise the prompt
		// waits for the user to pick.
		dismissDialog();
		if (!success) {
			showUserMsg("1", message);
			return;
		}
		if (result == null) {
			showUserMsg("1", message);
			return;
		}

		boolean dataEmpty = CollectionUtil.isEmpty(result.getData());
		if (dataEmpty) {
			refreshShopTips();
			return;
		}

		shopList = result.getData();
		refreshShopTips();

		if (!CollectionUtil.isEmpty(shopList) && shopList.size() == 1) {
			selectedPos = 0;
			showSelectedShop(shopList.get(0));
		} else {
			refreshShopTips();
		}
	}

	@Override
	public final void onBindQrcode(boolean success, String message, BindMerchantShopQrcodeResult result) {
		dismissDialog();
		// Stored before any check, so the result carries the server message even on failure.
		bindMessage = message;
		if (!success) {
			showUserMsg("1",message);
			return;
		}
		boolean data = (result == null);

		if (data) {
			showUserMsg("1",message);
			return;
		}
		// bound becomes true as soon as a non-null result arrives, even without a picture URL;
		// only a result with a URL is kept, switches to the QR page and starts the image load.
		bound = true;
		if (TextUtils.isEmpty(result.getPicUrl())) {
			showUserMsg("1",message);

			return;
		}
		bindResult = result;
		bindStateView.setContentText(getResources().getString(R.string.has_bind));
		showActivatePage(false);

		loadQrImage(result.getPicUrl());
	}

}
