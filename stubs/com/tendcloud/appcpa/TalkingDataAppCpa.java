/*
 * Only prints each call, unlike the real SDK, which reports it.
 */
package com.tendcloud.appcpa;

import android.content.Context;

/** Ad SDK stand-in: prints each call, sends nothing. */
public class TalkingDataAppCpa {
	public static void init(Context context, String appId, String channelId) {
		System.out.println("init(" + context + ", " + appId + ", " + channelId + ")");
	}

	public static void onRegister(String userId) {
		System.out.println("onRegister(" + userId + ")");
	}

	public static void onLogin(String userId) {
		System.out.println("onLogin(" + userId + ")");
	}
}
