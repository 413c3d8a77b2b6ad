package com.uzmap.pkg.uzcore;

import android.content.Context;

/** Engine stand-in: the page's web view. */
public class UZWebView {
	private final Context context;

	public UZWebView(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
