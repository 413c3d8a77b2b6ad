package com.uzmap.pkg.uzmodules.uzWx;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

/** Engine stand-in: its WeChat module. */
public class UzWx {
	public static UZModuleContext miniToApp;
}
