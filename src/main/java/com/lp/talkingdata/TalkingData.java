/*
 * Exposes three script-callable methods that forward to TalkingDataAppCpa: init reads appId and
 * channelId from the call's parameters and starts the SDK with the module's context, while
 * register and login each pass the call's userId.
 */
package com.lp.talkingdata;

import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

/**
 * 需要初始化并将app_id，channel等信息传入
 */
public class TalkingData extends UZModule {
	/**
	 * Set by init and kept on the module; no other shown method reads them.
	 */
	String appId;
	String channelId;

	public TalkingData(UZWebView webView) {
		super(webView);
	}

	public void jsmethod_init(final UZModuleContext moduleContext) {
		appId = moduleContext.optString("appId");
		channelId = moduleContext.optString("channelId");
		//初始化talking data
		TalkingDataAppCpa.init(moduleContext.getContext(), appId, channelId);
	}

	public void jsmethod_register(final UZModuleContext moduleContext) {
		TalkingDataAppCpa.onRegister(moduleContext.optString("userId"));
	}

	public void jsmethod_login(final UZModuleContext moduleContext) {
		TalkingDataAppCpa.onLogin(moduleContext.optString("userId"));
	}
}
