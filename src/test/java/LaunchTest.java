import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sincetimes.billing.midp.TrialOnLaunches;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class LaunchTest
{
	@Test
	public void splashThenGameWithOverlaySlidingIn() throws Exception
	{
		TrialOnLaunches.setPaid(true);
		long start = System.currentTimeMillis();
		Phone.start();
		Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		Phone.waitFor("the splash", () -> display.getCurrent() instanceof SplashCanvas);
		Phone.waitFor("the game screen", () -> display.getCurrent() instanceof GameCanvas);
		assertTrue("the splash lasts about 2 s", System.currentTimeMillis() - start >= 1800);
		GameCanvas game = ww_Main.game;
		assertEquals(13, game.screenState);
		assertEquals(2, game.loadingStep);
		Phone.waitFor("the overlay to settle", () -> game.slideOffset == game.centerX - 2);
	}
}
