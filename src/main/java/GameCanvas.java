import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;

/**
 * The game screen: holds the overlay state that AnimTask moves, the sounds and the scores.
 */
public class GameCanvas extends FullCanvas
{
	public static int idleTicks;
	public static int soundOn = 1;
	public int screenState;
	public int overlayState;
	public int loadingStep;
	public int actionFlag;
	public int centerX;
	public int screenHeight;
	public byte slideOffset;
	public byte cursorY;
	public SoundManager sound;
	public ScoreStore scores;
	private Timer timer;

	public GameCanvas(ww_Main midlet)
	{
		centerX = getWidth() / 2;
		screenHeight = getHeight();
		sound = new SoundManager(this);
		scores = new ScoreStore();
		scores.openStore();
		timer = new Timer();
		timer.schedule(new AnimTask(this), 100, 100);
	}

	public void stopTimer()
	{
		timer.cancel();
	}

	public void paint(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (overlayState != 0)
		{
			// The panel reaches to centerX + slideOffset; the bar sits at cursorY
			g.setColor(0x3060C0);
			g.fillRect(0, 0, centerX + slideOffset, screenHeight);
			g.setColor(0xFFFFFF);
			g.fillRect(0, cursorY, centerX + slideOffset, 4);
		}
	}

	public void keyPressed(int keyCode)
	{
		// Any key closes the overlay; AnimTask slides it out
		if (overlayState != 0)
		{
			actionFlag = 1;
			screenState = ww_Main.closeOverlayState;
			sound.playSound(0);
		}
	}
}
