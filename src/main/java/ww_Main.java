/*
 * Shows the splash from the constructor; the splash thread later calls startGame, which builds the
 * GameCanvas and calls startApp again. startApp runs the billing check once per launch and, once
 * started is true, makes the game canvas current.
 */
import com.sincetimes.billing.midp.TrialOnLaunches;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class ww_Main extends MIDlet implements CommandListener
{
	private static boolean isMasTrialStarted = false;
	/**
	 * AnimTask closes the overlay only when the canvas screenState equals this value.
	 */
	public static int closeOverlayState = 99;
	public static GameCanvas game;
	public Display display;
	private boolean started = false;

	/**
	 * A call before startGame does only the billing check, because showGame does nothing until
	 * started is set.
	 */
	protected void startApp() throws MIDletStateChangeException
	{
		// Billing check runs once per launch
		if (!isMasTrialStarted)
		{
			if (!TrialOnLaunches.checkOnLaunchesBilling(this))
			{
				notifyDestroyed();
				return;
			}
			isMasTrialStarted = true;
		}
		showGame();
	}

	public void startGame()
	{
		display = Display.getDisplay(this);
		game = new GameCanvas(this);
		game.screenState = 13;
		game.loadingStep = 2;
		game.overlayState = 1;
		started = true;
		try
		{
			// Re-entering startApp skips billing if it already passed and now shows the canvas.
			startApp();
		} catch (MIDletStateChangeException e)
		{
			e.printStackTrace();
		}
	}

	public void commandAction(Command c, Displayable d)
	{
	}

	public void destroyApp(boolean unconditional)
	{
		// Destroyed during the splash, startGame has not yet made the display and game.
		if (started)
		{
			display.setCurrent(null);
			game.stopTimer();
		}
		notifyDestroyed();
	}

	public void pauseApp()
	{
	}

	public void showGame()
	{
		if (started)
		{
			display.setCurrent(game);
		}
	}

	public ww_Main()
	{
		try
		{
			SplashCanvas splash = new SplashCanvas(this);
			Display.getDisplay(this).setCurrent(splash);
			new Thread(splash).start();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
