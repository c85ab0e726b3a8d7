import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundManagerTest
{
	// The Sound stand-in plays on a thread of that name
	private static boolean playing()
	{
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("Sound") && t.isAlive())
				return true;
		return false;
	}

	@Test
	public void prioritiesMutingAndStopAll() throws Exception
	{
		SoundManager sound = Phone.startGame().sound;
		sound.playSound(5);
		assertTrue(playing());
		// Sound 3 ranks under 5 and its hold time has not run out; sound 0 ranks above
		sound.playSound(3);
		assertEquals(5, sound.currentSound);
		sound.playSound(0);
		assertEquals(0, sound.currentSound);

		sound.stopAll();
		for (int i = 0; i < 17; i++)
			assertNull(sound.sounds[i]);
		Phone.waitFor("playback to stop", () -> !playing());
		// After stopAll a sound passes only once a millisecond has gone by
		Thread.sleep(5);
		// Muted, sound 11 (the lowest rank) still gets through after stopAll but plays nothing
		GameCanvas.soundOn = 0;
		sound.playSound(11);
		assertEquals(11, sound.currentSound);
		assertNotNull(sound.sounds[11]);
		assertFalse(playing());
	}
}
