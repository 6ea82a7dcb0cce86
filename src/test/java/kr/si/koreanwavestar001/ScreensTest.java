/*
 * Robolectric tests that click each button on the three screens while the network is LG U+. Each
 * click must finish its screen and either start the expected activity or send the LG wapurl
 * intent.
 */
package kr.si.koreanwavestar001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	// Every site button calls goURL(1, 8, 4) with channel koreanwavesta; on an LG network that
	// opens LG table entry 8 with the channel suffix.
	static final String LG_SITE = "wapurl://203.0.113.7/lgt/wap_2/album/main.asp?U_=APP&SM=koreanwavesta";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Runs before each test, so the EarlyUtils built inside a clicked screen sees an LG
		// operator.
		shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("LG U+");
	}

	/**
	 * Builds the screen through setup() so onCreate has attached the listeners, then clicks the
	 * view. It returns the single started intent, or null if nothing was started.
	 */
	private static Intent click(Class<? extends Activity> screen, Intent start, int id) {
		Activity activity = Robolectric.buildActivity(screen, start).setup().get();
		activity.findViewById(id).performClick();
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertOpens(Class<?> expected, Intent started) {
		// Screen navigation uses explicit intents, so the component class name identifies the
		// target.
		assertEquals(expected.getName(), started.getComponent().getClassName());
	}

	private static void assertSite(Intent started) {
		assertEquals("android.lgt.intent.action.OPEN_WAPURL", started.getAction());
		assertEquals(LG_SITE, started.getDataString());
	}

	@Test
	public void launcherOpensFirstScreen() throws Exception {
		// Resolves the activity the manifest marks as launcher. The same intent is passed to click
		// as the start intent.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> first =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(UripictorialActivity.class, first);
		assertOpens(pictori.class, click(first, launch, R.id.button2));
		assertSite(click(first, launch, R.id.button1));
	}

	@Test
	public void pictoriButtons() {
		// A null start intent lets Robolectric supply a default one.
		assertOpens(UripictorialActivity.class, click(pictori.class, null, R.id.button1));
		assertOpens(pictori1.class, click(pictori.class, null, R.id.button2));
		assertSite(click(pictori.class, null, R.id.button3));
	}

	@Test
	public void pictori1Buttons() {
		assertOpens(pictori.class, click(pictori1.class, null, R.id.button1));
		assertSite(click(pictori1.class, null, R.id.button2));
		assertSite(click(pictori1.class, null, R.id.button3));
	}
}
