package com.uzmap.pkg.uzcore;

import android.content.ContextWrapper;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;

/** Plays the engine: args NAME METHOD JSON [METHOD JSON ...] call module NAME. */
public class EngineExample {
	public static Object run(UZWebView webView, String... args) throws Exception {
		JSONObject registered = new JSONObject(Files.readString(Path.of("src/main/assets/uzmap/module.json")));
		if (!registered.getString("name").equals(args[0])) {
			throw new IllegalArgumentException("no module " + args[0]);
		}
		Object module = Class.forName(registered.getString("class")).getConstructor(UZWebView.class).newInstance(webView);
		for (int i = 1; i + 1 < args.length; i += 2) {
			module.getClass().getMethod("jsmethod_" + args[i], UZModuleContext.class).invoke(module, new UZModuleContext(webView, new JSONObject(args[i + 1])));
		}
		return module;
	}

	public static void main(String[] args) throws Exception {
		run(new UZWebView(new ContextWrapper(null)), args);
	}
}
