import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class TrialCheckTest
{
	@Test
	public void unpaidMidletEndsItselfAndShowsNoGame() throws Exception
	{
		Phone.start();
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ww_Main);
		// Past the splash's 2 s, no game screen may come up
		Thread.sleep(3000);
		assertFalse(ww_Main.game != null && ww_Main.game.isShown());
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ww_Main);
	}
}
