/*
 * Process-wide holder of login state and setup for the HTTP stack. init stores the callback and
 * environment, opens the Remember store, derives the base URL, and configures EasyHttp with
 * HttpHeaderInterceptor and LogInterceptor. Tokens and the user are kept in fields and persisted
 * through Remember, and the getters reload from storage when a field is empty. continueToken,
 * switchComUserOpenId and getNetUserInfo send requests through EasyHttp and write results back via
 * saveToken or saveUserInfo.
 */
package com.platform.http.code;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.platform.http.EasyHttp;
import com.platform.http.cache.model.CacheMode;
import com.platform.http.callback.SimpleCallBack;
import com.platform.http.code.constant.HttpPathConfig;
import com.platform.http.code.entity.CntinueTokenData;
import com.platform.http.code.entity.Company;
import com.platform.http.code.entity.CompanyOpenData;
import com.platform.http.code.entity.User;
import com.platform.http.code.logger.LogUtils;
import com.platform.http.code.util.GsonUtils;
import com.platform.http.code.util.Remember;
import com.platform.http.code.util.RepeatTimeUtil;
import com.platform.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：平台网络请求、用户信息及Token管理</p>
 */
public class PlatformManager {
	/**
	 * 内部单例引用
	 */
	private static class SingletonHolder {
		/**
		 * The holder class defers creating the instance until getInstance first touches it, and
		 * class initialization makes that creation happen once.
		 */
		public static PlatformManager INSTANCE = new PlatformManager();
	}

	/**
	 * private构造函数
	 */
	private PlatformManager() {
	}

	public static final String TAG = "ApiLog";

	private static final String PLATFORM_DATA_NAME = "xy_share_data";

	/**
	 * In-memory user; while it is null, getUserInfo parses the stored JSON on every call.
	 */
	private User mUserInfo;

	private IPlatformManagerCallback mIPlatformManagerCallback;

	/**
	 * Values 1 to 3 and 5 select a named server; any other value, including this default, gives the
	 * production URL.
	 */
	private int environment = 4;

	/**
	 * Empty or null means not loaded; getAccessToken then reads the stored value.
	 */
	private String access_token;

	private String refresh_token;

	public void init(Application application, int environment, boolean isDebug, IPlatformManagerCallback iPlatformManagerCallback) {
		this.mIPlatformManagerCallback = iPlatformManagerCallback;
		this.environment = environment;
		Remember.init(application, PLATFORM_DATA_NAME);
		// The base URL is derived after environment is assigned, so the same URL goes to both
		// HttpPathConfig and EasyHttp.
		HttpPathConfig.BASE_URL = obtainMiddlestageIp();
		EasyHttp.init(application);
		EasyHttp.getInstance()
				.setBaseUrl(obtainMiddlestageIp())
				.debug(TAG, false)
				.setRetryCount(3)
				.setRetryDelay(500)
				.setRetryIncreaseDelay(500)
				.setCacheMode(CacheMode.NO_CACHE)
				.setCertificates()
				.addInterceptor(new HttpHeaderInterceptor())
				.addInterceptor(new LogInterceptor());
		LogUtils.init(TAG, isDebug);
	}

	/**
	 * 获取单例
	 */
	public static PlatformManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public String obtainMiddlestageIp() {
		String url;
		switch (environment) {//环境: 1.本地 2.测试 3.预发 4.生产 5.本机
			case 1:
				url = "http://127.0.0.1:18080";
				break;
			case 2:
				url = "https://test.platform.example";
				break;
			case 3:
				url = "https://staging.platform.example";
				break;
			case 5://本机(loopback)
				url = "http://127.0.0.1:18080";
				break;
			default:
				url = "https://platform.example";
				break;
		}
		return url;
	}

	/**
	 * Blanking both the fields and the stored values keeps the lazy getters from reloading an old
	 * token.
	 */
	public void cleanUser() {
		mUserInfo = null;
		access_token = "";
		refresh_token = "";
		Remember.putString("USER_INFO", "");
		Remember.putString("TOKEN", "");
		Remember.putString("REFRESH_TOKEN", "");
	}

	public void saveUserInfo(User userInfo) {
		mUserInfo = userInfo;
		// A null user clears only the field; the stored user stays, and getUserInfo returns it
		// again.
		String userStr = mUserInfo != null ? GsonUtils.toJson(mUserInfo) : "";
		if (!TextUtils.isEmpty(userStr)) {
			Remember.putString("USER_INFO", userStr);
		}
	}

	public String getAccessToken() {
		if (TextUtils.isEmpty(access_token)) {
			access_token = Remember.getString("TOKEN", "");
		}
		return access_token;
	}

	public String getRefreshToken() {
		if (TextUtils.isEmpty(refresh_token)) {
			refresh_token = Remember.getString("REFRESH_TOKEN", "");
		}
		return refresh_token;
	}

	/**
	 * An empty token clears the field but not storage, so the next getAccessToken reloads the
	 * previously stored one.
	 */
	public void saveToken(String accessToken) {
		this.access_token = accessToken;
		if (!TextUtils.isEmpty(accessToken)) {
			Remember.putString("TOKEN", accessToken);
		}
	}

	/**
	 * Each token follows the same rule on its own: an empty one keeps its stored value.
	 */
	public void saveToken(String accessToken, String refresh_token) {
		this.access_token = accessToken;
		this.refresh_token = refresh_token;
		if (!TextUtils.isEmpty(accessToken)) {
			Remember.putString("TOKEN", accessToken);
		}
		if (!TextUtils.isEmpty(refresh_token)) {
			Remember.putString("REFRESH_TOKEN", refresh_token);
		}
	}

	public User getUserInfo() {
		if (mUserInfo != null) {
			return mUserInfo;
		}
		// obtainUserInfo's result is not assigned to mUserInfo, so each call in this state parses
		// storage again.
		return obtainUserInfo();
	}

	public List<Company> getCompanys() {
		// An empty company list is reported as null, so getFirstCompany returns null instead of
		// indexing an empty list.
		if (getUserInfo() != null && getUserInfo().getCompanys() != null && getUserInfo().getCompanys().size() > 0) {
			return getUserInfo().getCompanys();
		}
		return null;
	}

	public Company getFirstCompany() {
		if (getCompanys() != null) {
			return getCompanys().get(0);
		}
		return null;
	}

	private User obtainUserInfo() {
		// Starts from an empty User, so with nothing stored the result is that empty object rather
		// than null.
		User xwlUser = new User();
		String userStr = Remember.getString("USER_INFO", "");
		if (!TextUtils.isEmpty(userStr)) {
			xwlUser = GsonUtils.fromJson(userStr, new TypeToken<User>() {
			}.getType());
		} else {
			// Reached from getUserInfo only when mUserInfo is null, so this branch logs the null
			// case and keeps the empty User.
			if (mUserInfo != null) {
				xwlUser = mUserInfo;
			}
			if (mUserInfo == null) {
				Log.d("obtainUserInfo", "xwlUser == null");
			} else {
				Log.d("obtainUserInfo", "xwlUser != null userId:" + mUserInfo.getUserId());
			}
		}
		return xwlUser;
	}

	/**
	 * Clears no token or user itself; it only notifies the callback given to init, and does
	 * nothing without one.
	 */
	public void invalidToken() {
		if (mIPlatformManagerCallback != null) {
			mIPlatformManagerCallback.invalidToken();
		}
	}

	public void continueToken() {
		// HttpHeaderInterceptor calls this overload, so a failed refresh from there is reported
		// through invalidToken.
		continueToken(true);
	}

	public void continueToken(boolean isHandle) {
		// Returns without sending a request when RepeatTimeUtil.repeat(500) is true, or when init
		// has not supplied a callback.
		if (RepeatTimeUtil.repeat(500)) {
			return;
		}
		if (mIPlatformManagerCallback == null) {
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("grant_type", "refresh_token");
		// Sends the refresh token as a refresh_token grant; an empty stored token is sent as it
		// is.
		params.put("refresh_token", getRefreshToken());
		EasyHttp.post(HttpPathConfig.PLATFORM_REFRESH_TOKEN).params(params).execute(new SimpleCallBack<CntinueTokenData>() {
			@Override
			public void onError(ApiException e) {
				if (isHandle) {
					LogUtils.e("token刷新失败：" + e.getMessage());
					PlatformManager.this.invalidToken();
				}
			}

			@Override
			public void onSuccess(CntinueTokenData data) {
				if (data != null) {
					// Both new tokens go through saveToken, so HttpHeaderInterceptor picks up the
					// new access token on later requests.
					PlatformManager.this.saveToken(data.getAccess_token(), data.getRefresh_token());
				}
			}
		});
	}

	public void switchComUserOpenId() {
		if (getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getCompanyId())) {
			String comid = getUserInfo().getCompanyId();
			Map<String, String> params = new HashMap<>();
			params.put("compId", comid);
			// The response is taken as a raw string and parsed here into CompanyOpenData; only
			// code 10200 updates the user.
			EasyHttp.get(HttpPathConfig.PLATFORM_GET_BLOCID_BY_COMPANYID)
					.params(params).execute(new SimpleCallBack<String>() {
				@Override
				public void onError(ApiException e) {
					LogUtils.e("集团顶级企业请求失败：" + e.getMessage());
				}

				@Override
				public void onSuccess(String comUserOpenId) {
					LogUtils.e("集团顶级企业请求成功");
					if (!TextUtils.isEmpty(comUserOpenId)) {
						CompanyOpenData companyOpenData = GsonUtils.fromJson(comUserOpenId, CompanyOpenData.class);
						if (companyOpenData != null && companyOpenData.getCode() == 10200) {
							User userInfo = PlatformManager.this.getUserInfo();
							if (userInfo != null) {
								userInfo.setComUserOpenId(companyOpenData.getData());
								// Saving persists the updated comUserOpenId to storage as JSON.
								PlatformManager.this.saveUserInfo(userInfo);
							}
						}
					}
				}
			});
		}
	}

	public void getNetUserInfo() {
		EasyHttp.get(HttpPathConfig.PLATFORM_GET_USER_INFO).execute(new SimpleCallBack<User>() {
			@Override
			public void onError(ApiException e) {
				LogUtils.e("用户请求失败：" + e.getMessage());
			}

			@Override
			public void onSuccess(User user) {
				// The fetched user replaces the cached and stored one.
				LogUtils.e("用户请求成功");
				PlatformManager.this.saveUserInfo(user);
			}
		});

	}
}
