/*
 * Full-screen splash that paints a logo, then a banner, on white, ticking every 200 ms on its own
 * thread and calling ww_Main.startGame when it ends.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends FullCanvas implements Runnable {
	private ww_Main main;
	private boolean running = true;
	private byte frame = 0;
	private Image logoImage;
	private Image bannerImage;

	public SplashCanvas(ww_Main midlet) {
		main = midlet;
		try {
			logoImage = Image.createImage("/logo.png");
			bannerImage = Image.createImage("/bbx.png");
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	public void run() {
		try {
			while (running) {
				// frame reaches 10 after about two seconds; that tick skips repaint because the
				// final one follows the loop.
				frame++;
				if (frame >= 10) {
					running = false;
				} else {
					repaint();
				}
				Thread.sleep(200L);
			}
			repaint();
			// serviceRepaints makes the last frame paint before the images are released below.
			serviceRepaints();
			logoImage = null;
			bannerImage = null;
			System.gc();
			main.startGame();
		} catch (InterruptedException i) {
			i.printStackTrace();
		} catch (RuntimeException r) {
			r.printStackTrace();
		}
	}

	public void paint(Graphics g) {
		try {
			int width = getWidth();
			int height = getHeight();
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, width, height);
			if (logoImage != null) {
				g.drawImage(logoImage, (width - logoImage.getWidth()) / 2, (height - logoImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
			}
			// From frame 9, or once stopped, the screen is cleared again and the banner replaces
			// the logo.
			if (!running || frame >= 9) {
				g.setColor(0xFFFFFF);
				g.fillRect(0, 0, width, height);
				if (logoImage != null) {
					g.drawImage(bannerImage, (width - bannerImage.getWidth()) / 2, (height - bannerImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
				}
			}
		} catch (RuntimeException r) {
			r.printStackTrace();
		}
	}

	// A key ends the splash early once the logo has shown for half of it; the loop stops at 10.
	public void keyPressed(int i) {
		if (frame >= 5) {
			running = false;
		}
	}
}
