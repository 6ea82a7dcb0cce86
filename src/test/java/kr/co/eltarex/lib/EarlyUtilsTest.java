/*
 * Robolectric tests of how EarlyUtils chooses what to launch from the network operator name. On
 * SKTelecom it prefers an installed nate package, then skaf, then a plain web view. On LG U+ it
 * sends an OPEN_WAPURL intent. Other carriers get ACTION_VIEW, except for argument combinations
 * that only show a toast. Each case sets the operator name on the TelephonyManager shadow before
 * building EarlyUtils, calls goURL, and then reads the queued intent.
 */
package kr.co.eltarex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarlyUtilsTest {
	/**
	 * Package names that install() registers so EarlyUtils sees the matching SKT app as present.
	 */
	static final String SKAF = "com.skt.skaf.l000400002";
	static final String NATE = "com.skt.nate.l000400002";

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * The operator name is set before the constructor runs. Channel ch shows up in the expected
	 * URLs as SM=ch.
	 */
	private EarlyUtils on(String carrier) {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName(carrier);
		return new EarlyUtils(activity, "ch");
	}

	/**
	 * Registers a <pkg>.Main activity with a MAIN/LAUNCHER filter, so the package resolves as
	 * installed and launchable.
	 */
	private void install(String pkg) throws Exception {
		ShadowPackageManager pm = shadowOf(activity.getPackageManager());
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call yields the next start, or
	 * null when none is queued.
	 */
	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * The toast count covers the whole test. Exactly one toast and no started intent means the
	 * last goURL only showed a toast.
	 */
	private void assertToastOnly() {
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(started());
	}

	@Test
	public void sktTriesNateThenSkafThenWeb() throws Exception {
		EarlyUtils utils = on("SKTelecom");
		assertTrue(utils.isAdView());
		// With neither SKT package installed, the web fallback URL has no SM=ch suffix.
		utils.goURL(1, 8, 2);
		Intent web = started();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://site-j.example/index.html?U_=APP", web.getDataString());

		install(SKAF);
		// isAdView is read again after install, which shows the package check happens at call
		// time.
		assertFalse(utils.isAdView());
		utils.goURL(1, 8, 2);
		Intent skaf = started();
		assertEquals("WAM_GO_ACTION", skaf.getAction());
		assertEquals("http://site-a.example/SKT/index_search.asp?U_=APP&SU=RG&SM=ch",
				new String(skaf.getByteArrayExtra("com.skt.skaf.COL.URI")));

		install(NATE);
		utils.goURL(1, 8, 2);
		Intent nate = started();
		assertEquals("com.skt.nate.GO_URL", nate.getAction());
		assertEquals("gourl://http://site-a.example/SKT/index_search.asp?U_=APP&SU=RG&SM=ch",
				nate.getDataString());
	}

	@Test
	public void lgOpensWapUrlUnlessIndex11() {
		EarlyUtils utils = on("LG U+");
		assertFalse(utils.isAdView());
		utils.goURL(1, 8, 4);
		Intent lg = started();
		assertEquals("android.lgt.intent.action.OPEN_WAPURL", lg.getAction());
		assertEquals("wapurl://203.0.113.7/lgt/wap_2/album/main.asp?U_=APP&SM=ch", lg.getDataString());
		// The same call with index 11 opens nothing on LG.
		utils.goURL(1, 11, 4);
		assertToastOnly();
	}

	@Test
	public void otherCarriersOpenWebUnlessIndex4() {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName("olleh");
		// Without a channel, the web URL carries the app package name where SM=ch would go.
		EarlyUtils utils = new EarlyUtils(activity);
		assertTrue(utils.isAdView());
		utils.goURL(1, 8, 2);
		Intent web = started();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://site-j.example/index.html?U_=APP&kr.si.koreanwavestar001", web.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, web.getFlags());
		// The same index with third argument 4 instead of 2 yields only a toast on this carrier.
		utils.goURL(1, 8, 4);
		assertToastOnly();
	}

	@Test
	public void channelPicksPresetEntries() throws Exception {
		install(NATE);
		EarlyUtils skt = on("SKTelecom");
		assertFalse(skt.isAdView());
		// The one-argument goURL picks a preset entry per carrier. Entries 5 and 0 give different
		// hosts on SKT and LG.
		skt.goURL(5);
		assertEquals("gourl://http://site-b.example/SKT/RED/index.asp?U_=APP&SM=ch", started().getDataString());
		skt.goURL(0);
		assertEquals("gourl://http://site-a.example/SKT/index.asp?U_=APP&SM=ch", started().getDataString());

		EarlyUtils lg = on("LG U+");
		lg.goURL(5);
		assertEquals("wapurl://site-f.example/lgt/wap/album/main.asp?U_=APP&SM=ch", started().getDataString());
		lg.goURL(0);
		assertEquals("wapurl://site-a.example/LGT/index.asp?U_=APP&SM=ch", started().getDataString());

		on("olleh").goURL(5);
		assertEquals("http://site-h.example/index.jsp?U_=APP&SM=ch", started().getDataString());
	}
}
