import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class OverlayTest
{
	@Test
	public void keyClosesOverlayAndHidingReopensIt() throws Exception
	{
		GameCanvas game = Phone.startGame();
		Phone.waitFor("the overlay to settle", () -> game.slideOffset == game.centerX - 2);
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(GameCanvas.KEY_NUM5);
		Phone.waitFor("sound 0", () -> game.sound.currentSound == 0);
		Phone.waitFor("the overlay to close", () -> game.overlayState == 0);
		assertTrue(game.slideOffset < -game.centerX + 3);
		Display.getDisplay(MIDletBridge.getCurrentMIDlet()).setCurrent(new Form("other"));
		Phone.waitFor("the overlay to reopen in screen state 1", () -> game.overlayState == 1 && game.screenState == 1);
	}
}
