// Stand-in for Nokia's UI API Sound, which no registry serves: decodes type 1 tone data (Smart
// Messaging ringing tones) and plays it through MIDP's Manager.playTone on a thread of its own.
package com.nokia.mid.sound;

import java.util.ArrayList;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

public class Sound
{
	private static final int[] TEMPOS = {
		25, 28, 31, 35, 40, 45, 50, 56, 63, 70, 80, 90, 100, 112, 125, 140,
		160, 180, 200, 225, 250, 285, 320, 355, 400, 450, 500, 565, 635, 715, 800, 900
	};
	// Each tone: MIDI note (-1 for a rest), milliseconds, volume 0..100
	private int[][] tones;
	private Thread player;
	private byte[] data;
	private int bitPos;

	public Sound(byte[] data, int type)
	{
		init(data, type);
	}

	public void init(byte[] data, int type)
	{
		this.data = data;
		bitPos = 0;
		ArrayList<int[]> list = new ArrayList<int[]>();
		// Command parts, ringing-tone-programming command and filler, sound command
		bits(8);
		bits(8);
		bits(7);
		if (bits(3) == 1)
		{
			// Basic song: skip its title
			bits(8 * bits(4));
		}
		int scale = 1;
		int bpm = 63;
		int volume = 7;
		for (int patterns = bits(8); patterns > 0; patterns--)
		{
			bits(5);
			int loop = bits(4);
			int count = bits(8);
			int start = list.size();
			for (int i = 0; i < count; i++)
			{
				int id = bits(3);
				if (id == 1)
				{
					int note = bits(4);
					int ms = 240000 / bpm >> bits(3);
					int spec = bits(2);
					ms = spec == 1 ? ms * 3 / 2 : spec == 2 ? ms * 7 / 4 : spec == 3 ? ms * 2 / 3 : ms;
					list.add(new int[] {note == 0 ? -1 : 59 + note + 12 * scale, ms, volume * 100 / 15});
				} else if (id == 2)
				{
					scale = bits(2);
				} else if (id == 3)
				{
					// Style has no effect on single tones
					bits(2);
				} else if (id == 4)
				{
					bpm = TEMPOS[bits(5)];
				} else if (id == 5)
				{
					volume = bits(4);
				}
			}
			// The loop value repeats the pattern that many more times
			int end = list.size();
			for (int r = 0; r < loop; r++)
				list.addAll(new ArrayList<int[]>(list.subList(start, end)));
		}
		tones = list.toArray(new int[0][]);
	}

	// Reads n bits, most significant first
	private int bits(int n)
	{
		int value = 0;
		for (int i = 0; i < n; i++, bitPos++)
			value = value << 1 | (data[bitPos >> 3] >> (7 - (bitPos & 7)) & 1);
		return value;
	}

	public void play(final int loop)
	{
		stop();
		final int[][] playing = tones;
		player = new Thread("Sound")
		{
			public void run()
			{
				try
				{
					for (int l = 0; l < loop; l++)
					{
						for (int i = 0; i < playing.length; i++)
						{
							if (playing[i][0] >= 0)
							{
								try
								{
									Manager.playTone(playing[i][0], playing[i][1], playing[i][2]);
								} catch (MediaException e)
								{
									// No tone device: keep the timing all the same
								}
							}
							// playTone returns at once, so wait the tone out here
							Thread.sleep(playing[i][1]);
						}
					}
				} catch (InterruptedException e)
				{
					// stop() ends the playback
				}
			}
		};
		player.start();
	}

	public void stop()
	{
		if (player != null)
		{
			player.interrupt();
			player = null;
		}
	}
}
