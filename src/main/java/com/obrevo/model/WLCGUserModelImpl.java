/*
 * Fetches configuration, the ping node list and operator data over HTTP for the tenant held in the
 * shared MyUser, and passes results to the caller's listeners. Signed requests put every other
 * parameter in the map first and add sign last, so the signature covers them all. Hosts and ping
 * options come from static fields of WLCGStartService.
 */
package com.obrevo.model;

import android.content.Context;

import com.obrevo.solid.entity._enum.Base64ModeEnum;
import com.obrevo.entities.EncryptModeEnum;
import com.obrevo.mobile.entity.MyUser;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGCallbackResult;
import com.obrevo.utils.log.WLLog;
import com.eldanex.http.HttpRequestFactory;
import com.eldanex.http.ResponseSuccessFulCallback;
import com.eldanex.storage.TAGUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EncryptUtils;
import unnamed.Md5Utils;
import unnamed.SignUtils;
import unnamed.ThreadUtils;

public class WLCGUserModelImpl implements IWLCGUserModel {

	public Context mContext;

	public final String TAG = TAGUtils.buildLogTAG("WLCGUserModelImpl");

	public MyUser mMyuser;

	public WLCGUserModelImpl(Context context) {
		this.mContext = context;
		mMyuser = MyUser.getInstances();
	}

	private long getCurrentTimes() {
		return System.currentTimeMillis();
	}

	@Override
	public void getBitConfig(final OnLoadResultListener listener) {
		try {
			Map<String, String> requestParams = new HashMap<>();
			requestParams.put("tenantKey", mMyuser.getTenantKey());
			requestParams.put("version", "ext");
			requestParams.put("requestTime", String.valueOf(System.currentTimeMillis()));
			requestParams.put("signMethod", "md5");
			requestParams.put("requestId", ThreadUtils.generateId());
			// sign is computed over the map as it stands and added last; a parameter put after
			// this line would be sent but not signed.
			requestParams.put("sign", SignUtils.sign(requestParams, mMyuser.getSecret(), "md5"));

			HttpRequestFactory.getInstance().getDefaultTimeoutHttpRequest().postParams(WLCGStartService.HOST_URL + "/sdk/api/get_config", requestParams, new ResponseSuccessFulCallback() {
				@Override
				public void onCallbackSuccess(Call call, String result) {
					listener.onSuccess(result, null);
				}

				@Override
				public void onFail(int code, String msg) {
					listener.onFailure(code, null);
				}
			});
		}catch (Exception e){
			// An exception while building or sending is only printed, and the listener gets no
			// callback, unlike in getNodeListForServer.
			e.printStackTrace();
		}
	}


	@Override
	public void getNodeListForServer(final OnLoadResultListener listener) {
		try{
			// Example: with omitPingSuffix true the path is /ping/ plus the Md5Utils.encrypt
			// result plus .html; when it is false, pingSuffix goes in before .html.
			String url = (WLCGStartService.omitPingSuffix ? "/ping/" + Md5Utils.encrypt(mMyuser.getTenantKey(), "Android") + ".html" : "/ping/" + Md5Utils.encrypt(mMyuser.getTenantKey(), "Android") + WLCGStartService.pingSuffix + ".html");
			String nodeUrl = (WLCGStartService.useSecondPingHost ? WLCGStartService.secondPingHost : WLCGStartService.firstPingHost) + url;
			HttpRequestFactory.getInstance().getDefaultTimeoutHttpRequest().get(nodeUrl, new ResponseSuccessFulCallback() {
				@Override
				public void onCallbackSuccess(Call call, String result) {
					listener.onSuccess(result, null);
				}

				@Override
				public void onFail(int code, String msg) {
					listener.onFailure(code, null);
				}
			});
		}catch (Exception e){
			e.printStackTrace();
			// Reports setup failures to the caller as code -1, with the exception message
			// appended.
			listener.onFailure(-1,"getNodeListForServer"+e.getLocalizedMessage());
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void getOperators(String tenantKey, final WLCGCallbackResult listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("tenantKey", tenantKey);
		params.put("signMethod", "md5");
		// requestId joins the uuid with the current millis. requestTime below reads the clock
		// again, so the two times can differ.
		params.put("requestId", mMyuser.getUuId() + getCurrentTimes());
		try {
			String requestTime = "" + getCurrentTimes();
			// If encrypting or signing throws, the request is still posted below, without the keys
			// not yet put.
			String sign = EncryptUtils.encrypt(requestTime, tenantKey, EncryptModeEnum.AESKEY_METHODKEY, Base64ModeEnum.SEND_PARAMS_TO_PAAS);
			params.put("requestTime", requestTime);
			params.put("firstSign", sign);
			params.put("sign", SignUtils.sign(params, mMyuser.getSecret(), "md5"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpRequestFactory.getInstance().get1SecTimeoutHttpRequest().postParams(WLCGStartService.HOST_URL + "/sdk_api/getIsp", params, new ResponseSuccessFulCallback() {
			@Override
			public void onCallbackSuccess(Call call, String response) {
				try {
					JSONObject result = new JSONObject(response);
					int code = result.getInt("code");
					// Only a body code of 200 counts as success and hands back the data field as a
					// string. Any other code passes msg and that code, and a body that cannot be
					// parsed, or lacks a field, gives -1.
					if (code == 200) {
						String data = result.getString("data");
						listener.onSuccess(data);

					} else {
						String msg = result.getString("msg");
						listener.onError(msg, code);
					}
				} catch (JSONException e) {
					WLLog.e(TAG, "getOperators：解析失败", e);
					listener.onError("getOperators->parse failed", -1);
				}
			}

			@Override
			public void onFail(int code, String msg) {
				// Failures report the numeric code as message text with -1 as the code; for
				// example, code 500 arrives as onError("500", -1).
				listener.onError("" + code, -1);
			}
		});
	}
}
