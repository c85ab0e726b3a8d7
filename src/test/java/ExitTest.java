import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void destroyStopsTheTimerAndEndsTheMidlet() throws Exception
	{
		Phone.startGame();
		MIDletBridge.getMIDletAccess().destroyApp(true);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ww_Main);
		// Cancel lets a tick under way finish
		Thread.sleep(100);
		int ticks = GameCanvas.idleTicks;
		Thread.sleep(400);
		assertEquals(ticks, GameCanvas.idleTicks);
	}
}
