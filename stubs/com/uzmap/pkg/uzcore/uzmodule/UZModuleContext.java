package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;

/** Engine stand-in: a JS call's arguments and callback, which prints what it gets. */
public class UZModuleContext {
	private final UZWebView webView;
	private final JSONObject arguments;

	public UZModuleContext(UZWebView webView, JSONObject arguments) {
		this.webView = webView;
		this.arguments = arguments;
	}

	public String optString(String name) {
		return arguments.optString(name);
	}

	public Context getContext() {
		return webView.getContext();
	}

	public void success(JSONObject ret, boolean delete) {
		System.out.println("success " + ret + " " + delete);
	}
}
