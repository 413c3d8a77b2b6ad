/*
 * Drives WXEntryActivity under Robolectric with intents built the way WeChat sends them, then
 * checks what the activity broadcasts or hands to UzWx.miniToApp. Each message goes through
 * fromWeChat, which lets MMessageActV2 start the activity and returns the recorded intent.
 * broadcast removes the oldest recorded broadcast and strips its fixed action and package prefix,
 * so assertions compare only the extras.
 */
package xpt.com.jryd.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The consumer writes a request or response into a bundle that already holds the message
	 * token. Robolectric records the launch instead of performing it, so the next started activity
	 * is the intent to feed the activity.
	 */
	private Intent fromWeChat(Consumer<Bundle> message) {
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.bundle = new Bundle();
		args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		message.accept(args.bundle);
		MMessageActV2.send(app, args);
		return shadowOf(app).getNextStartedActivity();
	}

	private String broadcast() {
		String sent = shadowOf(app).getBroadcastIntents().remove(0).toUri(0);
		assertTrue(sent.startsWith("#Intent;action=xpt.com.jryd.weixinshare;package=xpt.com.jryd;"));
		// The prefix checked above is 61 characters long, so what remains starts at the extras,
		// for example i.errCode=-2;S.msg=cancel;...;end.
		return sent.substring(61);
	}

	@Test
	public void responsesAreBroadcastThenTheActivityFinishes() {
		SendAuth.Resp auth = new SendAuth.Resp();
		auth.errCode = -2;
		auth.errStr = "cancel";
		auth.code = "c1";
		// create delivers the first intent, and later messages reach the same activity through
		// newIntent.
		var activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(auth::toBundle)).create();
		assertTrue(activity.get().isFinishing());
		assertEquals("i.errCode=-2;S.msg=cancel;S.code=c1;i.type=1;end", broadcast());
		WXLaunchMiniProgram.Resp launch = new WXLaunchMiniProgram.Resp();
		launch.extMsg = "ext";
		activity.newIntent(fromWeChat(launch::toBundle));
		assertEquals("i.errCode=0;S.extMsg=ext;i.type=19;end", broadcast());
		// WeChat sends a subscribe response inside a request
		ShowMessageFromWX.Req subscribe = new ShowMessageFromWX.Req();
		subscribe.message = new WXMediaMessage();
		subscribe.message.messageExt = "weixin://?wx_internal_resptype=subscribemessage&template_id=t&action=a&openid=o&reserved=r&scene=7";
		activity.newIntent(fromWeChat(subscribe::toBundle));
		// Here the extras come from the query of messageExt: i. marks an int, so scene 7 arrives
		// as a number.
		assertEquals("i.errCode=0;S.action=a;S.openId=o;S.reserved=r;i.type=18;i.scene=7;S.templateId=t;end", broadcast());
	}

	@Test
	public void miniProgramRequestReachesThePageOnlyWithItsCallback() {
		StringBuilder delivered = new StringBuilder();
		ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
		req.message = new WXMediaMessage(new WXAppExtendObject("p=1", (String) null));
		// The first request arrives while this is null, so it must not reach the page.
		UzWx.miniToApp = null;
		var activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(req::toBundle)).create();
		UzWx.miniToApp = new UZModuleContext(null, null) {
			@Override
			public void success(JSONObject ret, boolean delete) {
				delivered.append(ret).append(delete);
			}
		};
		// The LaunchFromWX request is expected to deliver nothing, so only the request sent after
		// it adds output.
		activity.newIntent(fromWeChat(new LaunchFromWX.Req()::toBundle));
		activity.newIntent(fromWeChat(req::toBundle));
		// Only the request sent after the callback was set shows up, once, with its extInfo as
		// app_params and delete false.
		assertEquals("{\"app_params\":\"p=1\"}false", delivered.toString());
	}
}
