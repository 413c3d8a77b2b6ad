/*
 * Runs the talkingData module through EngineExample and captures System.out to check the lines the
 * stubbed SDK prints and the appId and channelId that init stores on the module.
 */
package com.lp.talkingdata;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;

import com.uzmap.pkg.uzcore.EngineExample;
import com.uzmap.pkg.uzcore.UZWebView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class TalkingDataTest {
	private final UZWebView webView = new UZWebView(new ContextWrapper(null));
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream sdk = new ByteArrayOutputStream();

	{
		// JUnit builds a new instance for each test, so each test starts with its own empty
		// capture buffer; restore puts the real stream back afterwards.
		System.setOut(new PrintStream(sdk, true));
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	@Test
	public void initStartsTheSdkAndKeepsBothValues() throws Exception {
		TalkingData module = (TalkingData) EngineExample.run(webView, "talkingData", "init", "{\"appId\":\"A1\",\"channelId\":\"C1\"}");
		// The expected line includes the context's toString, so this only matches if the same
		// webView's context reaches the SDK.
		assertEquals("init(" + webView.getContext() + ", A1, C1)\n", sdk.toString());
		assertEquals("A1 C1", module.appId + " " + module.channelId);
	}

	@Test
	public void registerHandsOnTheUserId() throws Exception {
		EngineExample.run(webView, "talkingData", "register", "{\"userId\":\"u1\"}");
		assertEquals("onRegister(u1)\n", sdk.toString());
	}

	@Test
	public void loginHandsOnTheUserId() throws Exception {
		EngineExample.run(webView, "talkingData", "login", "{\"userId\":\"u2\"}");
		assertEquals("onLogin(u2)\n", sdk.toString());
	}
}
