/*
 * Hosts an H5 page in a WebView built in code, optionally loaded through a Sonic session, and
 * bridges it to native features through two SLScript objects exposed as "SLScript" and
 * "FL_SLScript". onCreate reads the intent extras, then sets up Sonic, views, status bar and
 * WebView in that order, because each step reads fields the previous one set. Native results come
 * back through onActivityResult or the IH5ScriptListener callbacks, which hand them to the bridges
 * or run JavaScript through executeJs. The pageLoadSuccess flag is shared by the WebViewClient
 * callbacks and the reload buttons to choose between the page and the error image.
 */
package com.obrenex.slSdk.sonic;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.constant.SLConst;
import com.obrenex.slSdk.h5.SLScript;
import com.obrenex.slSdk.listener.IH5ScriptListener;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.SlStatusBarUtils;
import com.obrenex.slSdk.utils.StringUtils;
import com.google.gson.Gson;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionClient;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 WebView页面，可选使用Sonic加载
 */
public class SlH5WebviewActivity extends AppCompatActivity implements View.OnClickListener, IH5ScriptListener {

	private String url = "";
	private String title = "";
	private int businessType = 0;
	private int titleStyle = 0;
	/**
	 * A value of 1 loads the page with a plain WebView; any other value makes initSonic create a
	 * Sonic session and client.
	 */
	private int openMode = 1;

	//View
	private LinearLayout rootLayout;
	private FrameLayout container;
	private ProgressBar progressBar;
	private View topBar;
	private ImageView backButton;
	private ImageView refreshButton;
	private ImageView closeButton;
	private ImageView errorImage;
	private TextView titleView;
	private WebView webView;

	//SonicSession
	private SonicSession sonicSession;
	/**
	 * Stays null unless a Sonic session was created, and setupWebView uses that null to fall back
	 * to webView.loadUrl.
	 */
	private SlSonicSessionClientImpl sonicClient = null;

	//Bridge
	private SLScript slScript;
	/**
	 * Second bridge on the same WebView, built without a listener; payment results for request
	 * codes 1010 and 1014 are delivered to its callback.
	 */
	private SLScript flScript;
	/**
	 * Set false by the error callbacks and read in onPageFinished, so an error during a load keeps
	 * the error image shown after the page finishes; reset to true before every manual reload.
	 */
	private Boolean pageLoadSuccess = true;
	//H5请求打开的URL
	private String redirectUrl = "";
	private String pendingText;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1010 && requestCode != 1014 && requestCode != 1013) {
			//登录
			if (requestCode == SLConst.REQUEST_GET_TICKET && resultCode == RESULT_OK) {
				// Answers the login activity started from onH5Success for methodId 1015, which
				// used the same REQUEST_GET_TICKET code.
				slScript.handlerGetTicket(data);
			} else if (requestCode == SLConst.REQUEST_CONTACTS && resultCode == RESULT_OK) {
				//通讯录
				slScript.handleGetContactsResult(data);
			} else if (requestCode == SLConst.REQUEST_CHOOSE_PICTURE || requestCode == 277) {
				// Unlike the neighbouring branches, this one runs on any resultCode, so a
				// cancelled picker also reaches the bridge.
				slScript.handleSelectPhotos(resultCode, data);
			} else if ((requestCode == SLConst.REQUEST_QR || requestCode == SLConst.REQUEST_NEW_QR) && resultCode == RESULT_OK) {
				slScript.handleCodeScanResult(data);
			} else if (requestCode == SLConst.REQUEST_CHOOSE_VIDEO && resultCode == RESULT_OK) {
				slScript.handleChooseVideos(resultCode, data);
			} else if (requestCode == SLConst.REQUEST_GET_TICKET) {
				// Reached when REQUEST_GET_TICKET comes back with a resultCode other than
				// RESULT_OK.
				slScript.handlerLocation();
			}
		} else {
			// Payment-result path for request codes 1010, 1013 and 1014: the extras become a map
			// with msg, status and data, which is serialized with Gson and passed to the pay
			// callback of one bridge.
			Map<String, Object> param = new HashMap<>();
			try {
				// -1 is Activity.RESULT_OK.
				if (resultCode == -1) {
					Bundle mExtras = data.getExtras();
					if (mExtras == null) {
						// With no extras the method returns here, so no callback runs and none is
						// cleared.
						return;
					}
					String payState = mExtras.getString("payState");
					Map<String, Object> dataMap = new HashMap<>();
					for (String key : mExtras.keySet()) {
						//剥离data
						if (TextUtils.equals(key, "extras")) {
							// A nested Bundle stored under "extras" is flattened into dataMap. For
							// example, payState "1" plus a nested Bundle holding k=v gives dataMap
							// {payState:"1", k:v}, and param becomes {msg: success text,
							// status:"1", data: dataMap}.
							Object extrasMap = mExtras.get(key);
							if (extrasMap != null && extrasMap instanceof Bundle) {
								for (String ext : ((Bundle) extrasMap).keySet()) {
									dataMap.put(ext, ((Bundle) extrasMap).get(ext));
								}
							}
						} else {
							dataMap.put(key, mExtras.get(key));
						}
					}
					SlLogUtil.i(dataMap.get("amount") + " =amount, 支付结果： " + mExtras.toString());
					String msg = "";
					// If payState is absent, this call throws, the catch below logs it, and
					// whatever param holds by then is still sent to JavaScript. A state not listed
					// leaves msg empty.
					if (payState.equals("0")) {
						msg = "待支付";
					} else if (payState.equals("1")) {
						// Only state "1" also records an analytics event.
						MobclickAgent.onEvent(this, "XSC_PaySuccess");
						msg = "支付成功";
					} else if (payState.equals("2")) {
						msg = "支付失败";
					} else if (payState.equals("3")) {
						msg = "已冲正";
					} else if (payState.equals("4")) {
						msg = "已撤销";
					} else if (payState.equals("5")) {
						msg = "已转入退款";
					} else if (payState.equals("9")) {
						msg = "交易关闭";
					} else if (payState.equals("10")) {
						msg = "取消交易";
					}
					param.put("msg", msg);
					param.put("status", payState);
					param.put("data", dataMap);
				} else {
					// 支付失败
					SlLogUtil.d("支付失败");
					// Any non-OK result code is reported with status "0" and null data.
					param.put("msg", "支付失败");
					param.put("status", "0");
					param.put("data", null);
				}
			} catch (Exception e) {
				SlLogUtil.e("bnd pay error: " + e.getMessage());
			}
			SlLogUtil.d("支付结果： " + new Gson().toJson(param));
			try {
				// 1013 goes to the "SLScript" bridge; 1010 and 1014 go to "FL_SLScript".
				if (requestCode == 1013) {
					slScript.invokeJsFunction(slScript.getToPayCallback(), new Gson().toJson(param));
				} else {
					flScript.invokeJsFunction(flScript.getToPayCallback(), new Gson().toJson(param));
				}
			} catch (Exception e) {
				SlLogUtil.e("js脚本执行异常，异常信息: " + e.getMessage());
			} finally {
				// The callback is cleared in finally, even if invoking it threw, so each stored
				// callback receives at most one result.
				if (requestCode == 1013) {
					slScript.setToPayCallback(null);
				} else {
					flScript.setToPayCallback(null);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Back steps through WebView history when it can and closes the activity only when no
		// history is left.
		if (view.getId() == R.id.slsdk_top_web_back) {
			if (webView.canGoBack()) {
				goBackOrFinish();
			} else {
				finish();
			}
		} else if (view.getId() == R.id.slsdk_top_web_close) {
			finish();
		} else if (view.getId() == R.id.slsdk_top_web_refresh) {
			// Resetting the flag first lets the reload show the page again if it succeeds.
			pageLoadSuccess = true;
			webView.reload();
		} else if (view.getId() == R.id.slsdk_h5_404) {
			pageLoadSuccess = true;
			webView.reload();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared again in onDestroy.
		SlHttpConfig.getInstance().setH5PageActive(true);
	}

	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);

		// url may be null when the extra is missing. The title style defaults to 1 (bar with both
		// buttons), and the mode defaults to 1 (no Sonic).
		url = getIntent().getStringExtra("param_url");
		title = getIntent().getStringExtra("param_title");
		titleStyle = getIntent().getIntExtra("param_style", 1);
		businessType = getIntent().getIntExtra("param_business", 0);
		openMode = getIntent().getIntExtra("param_mode", 1);

		//初始化sonic
		initSonic();

		// initViews needs the layout set, and setupStatusBar must follow initViews because it
		// resizes container.
		setContentView(R.layout.slsdk_h5web_activity);
		initViews();

		//初始化状态栏
		setupStatusBar();

		//初始化WebView
		setupWebView();
	}

	@Override
	public void onDestroy() {
		// Session and client are released before super.onDestroy.
		if (sonicSession != null) {
			sonicSession.destroy();
			sonicSession = null;
		}
		if (sonicClient != null) {
			sonicClient.destroy();
			sonicClient = null;
		}
		super.onDestroy();
		SlHttpConfig.getInstance().setH5PageActive(false);
	}

	@Override
	public void onH5Success(int methodId, String json) {
		try {
			// These method ids, and every id not handled below, pass the JSON straight to
			// executeJs as script text.
			if (methodId == 1006 || methodId == 1011 || methodId == 1005) {
				executeJs(json);
			} else if (methodId == 1015) {
				// The channel is taken from the "data" field of the JSON. A missing field or
				// unparsable JSON leaves it empty, and a message is shown instead of opening
				// login.
				Map<String, Object> jsonMap = StringUtils.getJsonHashMap(json);
				String channelId = "";
				if (jsonMap != null) {
					Object tickNo = jsonMap.get("data");
					if (tickNo != null) {
						channelId = String.valueOf(tickNo);
					}
				}
				if (TextUtils.isEmpty(channelId)) {
					SlHandlerUtil.getInstance(this).showMsg("渠道为空！");
					return;
				}
				// The login screen class is whatever was registered with SlHandlerUtil. Its result
				// arrives in onActivityResult under REQUEST_GET_TICKET.
				if (SlHandlerUtil.getInstance(this).getLoginActivity() != null) {
					Intent intent = new Intent(this, SlHandlerUtil.getInstance(this).getLoginActivity());
					Bundle bundle = new Bundle();
					bundle.putString("channel", channelId);
					intent.putExtras(bundle);
					this.startActivityForResult(intent, SLConst.REQUEST_GET_TICKET);
				} else {
					SlHandlerUtil.getInstance(this).showMsg("登录页面未注册！");
				}
			} else if (methodId == 1019) {
				//分享
				SlLogUtil.e("分享至薪友：:" + json);
			} else if (methodId == 1010) {
				// redirectUrl is a field, so JSON without a "url" key keeps the value from an
				// earlier call.
				Map<String, Object> jsonMap = StringUtils.getJsonHashMap(json);
				if (jsonMap != null) {
					Object urlObj = jsonMap.get("url");
					if (urlObj != null) {
						redirectUrl = String.valueOf(urlObj);
					}
				}
				SlLogUtil.e("NEW URL:" + redirectUrl);
				if (TextUtils.isEmpty(redirectUrl)) {
					return;
				}
				// http and https targets open in a new instance of this activity with mode 1
				// (plain WebView) and business type 0; any other scheme is handed to the system as
				// ACTION_VIEW.
				if (redirectUrl.startsWith("http") || redirectUrl.startsWith("https")) {
					final Intent mIntent = new Intent(this, SlH5WebviewActivity.class);
					final Bundle mBundle = new Bundle();
					mBundle.putString("param_url", redirectUrl);
					// A missing "title" key yields the text "null", which is then shown instead of
					// the page title.
					mBundle.putString("param_title", jsonMap.get("title") + "");
					Object titleStyleObj = jsonMap.get("style");
					// A numeric "style" such as "2" gives 2; a missing or non-numeric style gives
					// 0, which hides the title bar.
					int ts = 0;
					if (titleStyleObj != null) {
						if (StringUtils.isNumeric(String.valueOf(titleStyleObj))) {
							ts = Integer.parseInt(String.valueOf(titleStyleObj));
						}
					}
					mBundle.putInt("param_style", ts);
					mBundle.putInt("param_mode", 1);
					mBundle.putInt("param_business", 0);
					mIntent.putExtras(mBundle);
					this.startActivity(mIntent);
				} else {
					try {
						final Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(mIntent);
					} catch (Exception e) {
						String msg = "您的手机上暂未安装此应用";
						// Two map-app URL schemes get a more specific not-installed message; every
						// other failure uses the general one.
						if (redirectUrl.startsWith("baidumap://map")) {
							msg = "您的手机上暂未安装百度地图";
						} else if (redirectUrl.startsWith("androidamap://route") || redirectUrl.startsWith("androidamap://viewMap")) {
							msg = "您的手机上暂未安装高德地图";
						}
						SlHandlerUtil.getInstance(this).showMsg(msg);
					}
				}
			} else {
				executeJs(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onH5Fail(String json) {
		//错误回跳
		executeJs(json);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key also walks WebView history before the default handling closes the
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initSonic() {
		//开启硬件加速
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		// The Sonic engine is created once per process; later activities reuse the existing
		// instance.
		if (!SonicEngine.isGetInstanceAllowed()) {
			SonicEngine.createInstance(new SlHostSonicRuntime(getApplication()), new SonicConfig.Builder().build());
		}
		if (openMode != 1) {
			// 初始化 sonic Session
			sonicSession = SonicEngine.getInstance().createSession(url, new SonicSessionConfig.Builder().build());
			if (null != sonicSession) {
				// The client is bound to the session here and later bound to the WebView in
				// setupWebView, before the page loads.
				sonicSession.bindClient(sonicClient = new SlSonicSessionClientImpl());
			} else {
				SlLogUtil.e("create sonic session fail!");
			}
		}
	}

	private void setupStatusBar() {
		// Business types 1 and 2 use a full-screen window and hide the top bar in initViews; all
		// others get a white status bar.
		if (businessType == 1 || businessType == 2) {
			SlStatusBarUtils.setFullWidow(this);
		} else {
			SlStatusBarUtils.setColor(this, getResources().getColor(R.color.c_white), 255);
		}
		if (SlStatusBarUtils.hasNavBar(this)) {
			/**
			 * 如果有NAV，就把底部边距加大一些
			 */
			LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// Bottom margin equals navigation bar height minus status bar height; for example, 48
			// px minus 24 px gives a 24 px margin.
			containerLayoutParams.setMargins(0, 0, 0,
					SlStatusBarUtils.getNavigationBarHeight(this) - SlStatusBarUtils.getStatusBarHeight(this));
			container.setLayoutParams(containerLayoutParams);
		}
	}

	private void initViews() {
		rootLayout = (LinearLayout) findViewById(R.id.slsdk_h5_rt);
		topBar = findViewById(R.id.slsdk_h5_top);
		// The top margin keeps the title bar below the status bar only when the bar is shown and
		// the window is not full-screen.
		if (businessType != 1 && businessType != 2) {
			//动态设置topMargin，为系统状态栏留出空间
			if (titleStyle != 0) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.topMargin = SlStatusBarUtils.getStatusBarHeight(this);
				topBar.setLayoutParams(layoutParams);
			}
		}

		backButton = (ImageView) findViewById(R.id.slsdk_top_web_back);
		backButton.setOnClickListener(this);
		closeButton = (ImageView) findViewById(R.id.slsdk_top_web_close);
		closeButton.setOnClickListener(this);
		refreshButton = (ImageView) findViewById(R.id.slsdk_top_web_refresh);
		refreshButton.setVisibility(View.INVISIBLE);
		refreshButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.slsdk_top_web_title);
		container = (FrameLayout) findViewById(R.id.slsdk_h5_container);
		// The WebView is created in code and added to container in setupWebView.
		webView = new WebView(this);
		errorImage = (ImageView) findViewById(R.id.slsdk_h5_404);
		errorImage.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.slsdk_h5_progress);


		titleView.setText(title);

		// This bridge receives the activity as its IH5ScriptListener, so its results come back
		// through onH5Success and onH5Fail.
		slScript = new SLScript(this, webView, this);
		webView.addJavascriptInterface(slScript, "SLScript");
		flScript = new SLScript(this, webView);
		webView.addJavascriptInterface(flScript, "FL_SLScript");

		// Style 0 hides the bar and makes the status bar translucent. Styles 2 and 3 show only
		// back or only close, style 1 shows both, and other values leave the layout defaults.
		if (businessType == 1 || businessType == 2) {
			topBar.setVisibility(View.GONE);
		} else {
			//样式0-无标题栏 ，1-左右都有，2-左显示，3-右显示
			if (titleStyle == 0) {
				topBar.setVisibility(View.GONE);
				SlStatusBarUtils.setTranslucent(this, 255);
			} else {
				topBar.setVisibility(View.VISIBLE);
			}
			if (titleStyle == 2) {
				backButton.setVisibility(View.VISIBLE);
				closeButton.setVisibility(View.GONE);
			} else if (titleStyle == 3) {
				backButton.setVisibility(View.GONE);
				closeButton.setVisibility(View.VISIBLE);
			} else if (titleStyle == 1) {
				backButton.setVisibility(View.VISIBLE);
				closeButton.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setupWebView() {
		container.addView(webView);

		//webview client
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Lets the Sonic session know the page finished, when one exists.
				if (sonicSession != null) {
					sonicSession.getSessionClient().pageFinish(url);
				}
				// The final visibility depends on whether any error callback fired during this
				// load.
				if (!pageLoadSuccess) {
					container.setVisibility(View.GONE);
					errorImage.setVisibility(View.VISIBLE);
				} else {
					container.setVisibility(View.VISIBLE);
					errorImage.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Any error reported through this overload replaces the page with the error image.
				super.onReceivedError(view, errorCode, description, failingUrl);
				container.setVisibility(View.GONE);
				errorImage.setVisibility(View.VISIBLE);
				pageLoadSuccess = false;
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				// For main-frame requests, the framework's super implementation forwards to the
				// four-argument overload above. This branch changes the view state itself only
				// below API 23.
				super.onReceivedError(view, request, error);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					container.setVisibility(View.GONE);
					errorImage.setVisibility(View.VISIBLE);
					pageLoadSuccess = false;
				}
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request,
											WebResourceResponse errorResponse) {
				super.onReceivedHttpError(view, request, errorResponse);
				// Only an HTTP error on the main document shows the error image; failed
				// sub-resources such as images are ignored.
				boolean isForMainFrame = request.isForMainFrame();
				if (isForMainFrame) {
					//处理显示error提示页面
					container.setVisibility(View.GONE);
					errorImage.setVisibility(View.VISIBLE);
					pageLoadSuccess = false;
				}
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				// The request-based overload delegates to the URL-based one, so both paths share
				// the Sonic lookup.
				return shouldInterceptRequest(view, request.getUrl().toString());
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				// With a session, Sonic may serve the resource; returning null lets the WebView
				// fetch it itself.
				if (sonicSession != null) {
					return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
				}
				return null;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
				// Any non-empty URL whose scheme does not start with "http" is opened by another
				// app, and returning true keeps the WebView from loading it.
				if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")) {
					try {
						final Intent mIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(mIntent);
					} catch (Exception e) {
						SlHandlerUtil.getInstance(SlH5WebviewActivity.this).showMsg("你的设备为安装此App！");
					}
					return true;
				}
				return super.shouldOverrideUrlLoading(view, request);
			}
		});

		//WebChromeClient
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView webView, int i) {
				super.onProgressChanged(webView, i);
				// The progress bar hides at 100 and reappears on the next load.
				if (i == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(i);
				}
			}

			@Override
			public void onReceivedTitle(WebView webView, String s) {
				// The page title is used only when no title was passed in the intent.
				super.onReceivedTitle(webView, s);
				//降级处理
				if (titleView != null && TextUtils.isEmpty(title)) {
					titleView.setText(s);
				}
			}
		});

		//webviewSettings
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Removes a JavaScript interface that older platform WebViews registered under this name.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");

		// 设置 SonicJavascriptInterface
		getIntent().putExtra("loadUrlTime", System.currentTimeMillis());
		// The load timestamp is stored in the intent just before it is handed to the "SLSDK"
		// interface. sonicClient is null here when no Sonic session exists.
		webView.addJavascriptInterface(new SlSonicJavaScriptInterface(sonicClient, getIntent()), "SLSDK");

		//基础设置
		webSettings.setAllowContentAccess(true);//可允许加载一个URL在内容提供者的内容
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);//支持保存数据
		webSettings.setSavePassword(false); //不保存密码

		//自适应屏幕
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		//缓存
		webSettings.setAppCacheEnabled(true);//设置缓冲
		webSettings.setAllowFileAccess(true);//设置可以访问文件
		webSettings.setSaveFormData(false);//不保存表单数据
		// On API 21 and up, compatibility mode lets an HTTPS page load some HTTP content.
		if (Build.VERSION.SDK_INT >= 21) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		//绑定WebView并加载页面
		if (sonicClient != null) {
			// The client needs the WebView bound and clientReady signalled before it loads the URL
			// through the session.
			sonicClient.bindWebView(webView);
			((SonicSessionClient) sonicClient).clientReady();
			sonicClient.loadUrl(url, null);
		} else {
			webView.loadUrl(url);
		}

	}

	/**
	 * Same logic as the back key: go back in history if possible, otherwise close.
	 */
	private void goBackOrFinish() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	private void executeJs(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Posted to the UI thread so any caller can use it. evaluateJavascript exists from
				// API 19 (KitKat); older versions run the script as a javascript: URL.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					webView.loadUrl("javascript:" + text);
				} else {
					webView.evaluateJavascript(text, null);
				}
			}
		});
	}
}
