import java.util.TimerTask;

/**
 * Timer task for one animation tick: it either repaints, or moves slideOffset and cursorY one
 * step and then repaints.
 */
public class AnimTask extends TimerTask
{
    public GameCanvas game;

    public AnimTask(GameCanvas g)
    {
        game = g;
    }

    public final void run()
    {
        if (game.overlayState == 0)
        {
            // Hidden canvas: resume the animation with screen state 1
            if (!game.isShown())
            {
                game.overlayState = 1;
                game.screenState = 1;
                return;
            }
            game.repaint();
        }
        else
        {
            GameCanvas.idleTicks++;
            if (GameCanvas.idleTicks > 40)
                GameCanvas.idleTicks = 0;
            if (game.actionFlag == 1)
            {
                // Slides left 46 per tick until past -centerX + 3. The overlay closes only when
                // screenState equals ww_Main.closeOverlayState.
                if (game.slideOffset < -game.centerX + 3)
                {
                    if (game.screenState == ww_Main.closeOverlayState)
                        game.overlayState = 0;
                    game.actionFlag = 0;
                } else
                {
                    game.slideOffset -= 46;
                }
            } else
            {
                // Slides right 56 per tick and is clamped at centerX - 2.
                if (game.slideOffset < game.centerX - 2)
                    game.slideOffset += 56;
                if (game.slideOffset >= game.centerX - 2)
                    game.slideOffset = (byte)(game.centerX - 2);
            }
            if (game.screenState == 0 && game.actionFlag != 1)
            {
                // cursorY climbs 6 per tick while under 64, then is set to 64.
                if (game.cursorY < 64 && game.cursorY < game.screenHeight - 64)
                    game.cursorY += 6;
                else
                    game.cursorY = 64;
            }
            if ((game.cursorY > -40) && (game.actionFlag == 1))
                game.cursorY -= 30;
            game.repaint();
        }
    }
}
