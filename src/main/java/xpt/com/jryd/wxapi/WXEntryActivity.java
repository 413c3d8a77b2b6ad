/*
 * Receives callbacks from the WeChat SDK and relays them to the rest of the app. On creation and
 * on each new intent, the IWXAPI built with the app id parses the intent and calls onReq or onResp
 * on this activity. onReq takes extInfo from a message sent from WeChat and passes it to the
 * UzWx.miniToApp callback when one is set. onResp packs the response fields into a broadcast kept
 * inside this package, then closes the activity.
 */
package xpt.com.jryd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	private static final String TAG = "WXEntryActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Robin", "=========onCreate============");
		String appId = Util.getAppId(getApplicationContext());
		api = WXAPIFactory.createWXAPI(this, appId, false);
		// Needs api to be assigned first, because onNewIntent reuses this same instance.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("Robin", "=========onNewIntent============");
		// Replaces the stored intent so that later getIntent calls see the newest launch, not the
		// one from onCreate.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.e("Robin", "=========onReq============");
		if(req != null) {
			// If the message or its media object is missing or of another type, the exception is
			// caught and nothing is reported.
			try {

				ShowMessageFromWX.Req myReq = (ShowMessageFromWX.Req) req;//如果req不等于Req类型，会抛出ClassCastException 异常
				if(myReq != null) {
					WXAppExtendObject obj = (WXAppExtendObject) myReq.message.mediaObject;
					JSONObject result = new JSONObject();
					// The result carries one key, app_params, holding the extInfo string.
					result.put("app_params", obj.extInfo);
					if(UzWx.miniToApp != null) {
						UzWx.miniToApp.success(result, false);
					}
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("Robin", "=========onResp============");
		// errCode, type and msg are set for every response, and the branches below add fields only
		// for their own response type.
		Intent intent = new Intent();
		intent.putExtra("errCode", resp.errCode);
		intent.putExtra("type", resp.getType());
		intent.putExtra("msg", resp.errStr);
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			SendAuth.Resp authResp = (SendAuth.Resp) resp;

			intent.putExtra("code", authResp.code);
		}else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
			WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
			intent.putExtra("extMsg", launchMiniProResp.extMsg);
		}else if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
			SubscribeMessage.Resp subscribeMessageResp = (SubscribeMessage.Resp)resp;

			intent.putExtra("templateId", subscribeMessageResp.templateID);
			intent.putExtra("action", subscribeMessageResp.action);
			intent.putExtra("openId", subscribeMessageResp.openId);
			intent.putExtra("reserved", subscribeMessageResp.reserved);
			intent.putExtra("scene", subscribeMessageResp.scene);
		}
		// The action is the package name plus ".weixinshare", and setPackage limits delivery to
		// receivers in this same app.
		intent.setAction(getPackageName() + ".weixinshare");
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		// Only logs the outcome, since the broadcast above already carries errCode.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK: // 发送成功
			Log.v(TAG, "发送成功");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL: // 发送取消
			Log.v(TAG, "发送取消");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED: // 发送被拒绝
			Log.v(TAG, "发送被拒绝");
			break;

		default: // 发送返回
			Log.v(TAG, "发送返回");
			break;
		}
		// The activity closes after each response.
		finish();
	}
}
