import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnimTaskTest
{
	@Test
	public void overlayClosesOnlyAtCloseOverlayStateAndCursorClimbsTo64() throws Exception
	{
		GameCanvas game = Phone.startGame();
		// Ticks are driven by hand from here
		game.stopTimer();
		AnimTask tick = new AnimTask(game);
		game.actionFlag = 1;
		game.screenState = 5;
		while (game.actionFlag == 1)
			tick.run();
		assertEquals(1, game.overlayState);

		game.screenState = 0;
		for (int i = 0; i < 30; i++)
			tick.run();
		assertEquals(64, game.cursorY);
	}
}
