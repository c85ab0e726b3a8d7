/*
 * Plays short sounds through the Nokia Sound API with a simple priority rule, keeping at most one
 * Sound object per slot. Each of the 17 slots has a byte array in soundData and a number in
 * priorities; playSound creates the slot's Sound on first use and caches it. The number of the
 * sound last started also serves as its guard time in milliseconds: until that time passes, only a
 * sound with a larger number can replace it. stopAll stops and drops every cached Sound, so later
 * plays rebuild them.
 */
import com.nokia.mid.sound.Sound;

public class SoundManager
{
    private GameCanvas game;
    /**
     * Filled on demand, indexed like soundData and priorities; null means not built yet or
     * released by stopAll.
     */
    public Sound[] sounds = new Sound[17];
    /**
     * Each value is both a rank and, once its sound starts, how many milliseconds lower-ranked
     * sounds are held off.
     */
    public final int[] priorities = {
        1000, 1000, 750, 175, 175, 700, 1000, 250, 800, 250,
        750, 10, 175, 750, 900, 325, 700
    };
    public long lastPlayTime;
    /**
     * Guard time of the sound last started; 0 after construction or stopAll.
     */
    public int currentPriority;
    /**
     * Slot last started, or -1 after construction or stopAll.
     */
    public int currentSound;
    public byte[][] soundData;

    public SoundManager(GameCanvas c) {
        currentPriority = 0;
        currentSound = -1;
        // One byte array per slot, passed unchanged to the Sound constructor and init.
        soundData = new byte[][] {
            {
                2, 74, 58, -128, 64, 2, 49, -115, 85, -13, 
                52, 81, -73, 23, -127, 118, -101, -127, -104, 23, 
                97, 70, 48, -77, 20, 93, -128, 0
            }, {
                2, 74, 58, -128, 64, 1, -15, -115, 77, -13, 
                116, 81, 23, 23, -127, 118, -108, -127, 40, 17, 
                97, 70, 48, -77, 0, 0
            }, {
                2, 74, 58, -128, 64, 5, 23, -26, 28, -93, 
                -108, 37, 67, -108, 35, 67, 84, 39, 66, 84, 
                43, 66, -12, 45, 67, 20, 47, 67, 84, 51, 
                67, 116, 45, 67, -108, -99, 89, -54, 18, -95, 
                -54, 17, -95, -86, 19, -95, 42, 21, -95, 122, 
                22, -95, -118, 23, -95, -86, 25, -95, -70, 22, 
                -95, -54, 0, 0
            }, {
                2, 74, 58, -128, 64, 2, -73, -26, -108, 70, 
                -124, -24, -74, -103, -95, 26, 21, -95, 26, 25, 
                -95, 26, 25, -127, -120, 19, -127, 24, 40, -28, 
                10, -64, -116, 0, 0
            }, {
                2, 74, 58, -128, 64, 2, -73, -28, -48, 70, 
                -124, -24, -106, -103, -95, 26, 21, -95, 26, 25, 
                -95, 26, 25, -127, -120, 19, -127, 24, 32, -28, 
                10, -64, -116, 0, 0
            }, {
                2, 74, 58, -128, -128, 4, 87, -27, 84, -46, 
                52, 37, 66, 116, 41, 66, -76, 45, 66, 20, 
                33, 66, 20, 33, 66, 20, 33, 66, 20, 33, 
                66, -76, 45, 66, -12, 49, 67, 52, 51, 67, 
                84, 55, 67, 116, 57, 66, 20, 33, 66, 20, 
                33, 66, 20, 33, 64, -127, 21, -7, 85, -76, 
                -115, 9, 80, -99, 10, 80, -83, 11, 80, -123, 
                8, 80, -123, 8, 80, -123, 8, 80, -123, 8, 
                80, -83, 11, 80, -67, 12, 80, -51, 12, -48, 
                -43, 13, -48, -35, 14, 80, -123, 8, 80, -123, 
                8, 80, -123, 8, 80, 0
            }, {
                2, 74, 58, -128, 64, 2, 49, -115, 85, -13, 
                52, 81, -73, 23, -127, 118, -101, -127, -104, 23, 
                97, 70, 48, -77, 20, 93, -128, 0
            }, {
                2, 74, 58, -128, 64, 2, -41, -26, -110, -30, 
                52, 35, 66, 52, 39, 66, -76, 45, 67, 20, 
                51, 67, 20, 51, 73, 51, 20, 45, 66, -76, 
                39, 66, 52, 35, 66, 52, 0
            }, {
                2, 74, 58, -128, 64, 2, -105, -28, 20, -62, 
                52, 33, 66, 20, 33, 66, 20, 39, 66, 20, 
                33, 66, 20, 33, 66, -76, 33, 66, 20, 33, 
                66, 20, 45, 64, 0
            }, {
                2, 74, 58, -128, 64, 2, 119, -26, -106, -29, 
                -108, 53, 66, -44, -104, 81, -54, 44, -115, 21, 
                46, 106, -122, 40, 86, -123, -88, 70, -128, 0
            }, {
                2, 74, 58, -128, 64, 1, -111, -115, 85, -13, 
                112, 51, 2, -20, 40, -58, 22, 98, -117, -80, 
                0
            }, {
                2, 74, 58, -128, 64, 1, 23, -26, 22, -45, 
                52, 35, 67, 52, 43, 64, 0
            }, {
                2, 74, 58, -128, 64, 0, -9, -26, 20, 114, 
                4, 32, 66, 4, 96, 0
            }, {
                2, 74, 58, -128, 64, 4, 87, -26, -106, -29, 
                -108, 49, 67, 84, 45, 67, 20, 43, 66, -44, 
                39, 66, -76, 35, 66, 116, -104, 81, -54, 44, 
                -115, 21, 46, 106, -121, 40, 98, -122, -88, 90, 
                -122, 40, 86, -123, -88, 78, -123, 104, 70, -124, 
                -24, 0
            }, {
                2, 74, 58, -128, 64, 2, -73, -27, -100, -77, 
                -112, 37, 3, -112, 35, 3, 80, 39, 2, 80, 
                43, 2, -16, 45, 3, 16, 47, 3, 80, 51, 
                3, 112, 45, 3, -112, 0
            }, {
                2, 74, 58, -128, 64, 1, -41, -26, -108, -46, 
                52, 37, 66, 84, 39, 66, -108, 43, 66, -44, 
                47, 67, 20, 51, 64, 0
            }, {
                2, 74, 58, -128, 64, 2, 49, -115, 85, -13, 
                52, 81, -73, 23, -127, 118, -101, -127, -104, 23, 
                97, 70, 48, -77, 20, 93, -128, 0
            }
        };
        game = c;
    }

    // Plays a sound if the previous one has run out or this one has a higher priority
    public final void playSound(int i)
    {
        try
        {
            // Example: after slot 3 starts (175), slot 2 (750) interrupts at once, while slot 11
            // (10) must wait more than 175 ms. The time test comes first, so
            // priorities[currentSound] is read only while the guard is still running.
            if (System.currentTimeMillis() - lastPlayTime > currentPriority || priorities[i] > priorities[currentSound])
            {
                currentSound = i;
                currentPriority = priorities[i];
                if (sounds[i] == null)
                {
                    // Built only on first request and reused later.
                    sounds[i] = new Sound(soundData[i], 1);
                    sounds[i].init(soundData[i], 1);
                }
                // When GameCanvas.soundOn is not 1 the sound is still recorded as current and the
                // timer restarts, so muted plays still hold off lower ranks.
                if (GameCanvas.soundOn == 1)
                {
                    sounds[i].play(1);
                }
                lastPlayTime = System.currentTimeMillis();
            }
        } catch (Exception e)
        {
            // Any failure from the Sound API or an index outside the 17 slots ends the call
            // quietly; fields set before the failure keep their new values.
            return;
        }
    }

    public final void stopAll()
    {
        // Resetting these first sets the guard time to 0 for the next playSound.
        currentSound = -1;
        currentPriority = 0;
        try
        {
            for (int i = 0; i < sounds.length; i++)
            {
                if (sounds[i] != null)
                {
                    sounds[i].stop();
                    // Dropping the reference makes playSound rebuild this Sound next time; an
                    // exception from any stop ends the loop with later slots still cached.
                    sounds[i] = null;
                    System.gc();
                }
            }
        } catch (Exception e)
        {
            return;
        }
    }
}
