import static org.junit.Assert.assertTrue;

import com.sincetimes.billing.midp.TrialOnLaunches;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * Starts ww_Main in MicroEmulator inside the test's JVM, and waits on what it shows.
 */
public class Phone
{
	public static void start()
	{
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "ww_Main"});
	}

	// The trial is passed the only way there is, by the test's own call
	public static GameCanvas startGame() throws InterruptedException
	{
		TrialOnLaunches.setPaid(true);
		start();
		waitFor("the game screen", () -> ww_Main.game != null && ww_Main.game.isShown());
		return ww_Main.game;
	}

	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean())
		{
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
