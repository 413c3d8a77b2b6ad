package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;

/** Engine stand-in: a native module. */
public class UZModule {
	public UZModule(UZWebView webView) {
	}
}
