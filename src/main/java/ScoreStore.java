/*
 * Keeps a level value and two ints per level in the MIDP record store "WarMonsterScores". There is
 * one 5-byte type-1 record, plus 13-byte type-2 records keyed by level. openStore must run first
 * and locates the type-1 record. saveScore rewrites it with the level, then findStatsRecord loads
 * that level's type-2 record or resets the buffer, and saveStats writes two ints into it. getScore
 * and getLevel read only the stats buffer, so they reflect whichever level was loaded last.
 */
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

// Score record: type byte 1 + int; stats record: type byte 2 + three ints
public class ScoreStore
{
	private RecordStore recordStore;
	/**
	 * ID 0 means no record found yet; RMS IDs start at 1, so the first save adds a record instead
	 * of overwriting one.
	 */
	private int scoreRecordId;
	private byte[] scoreBuffer;
	private int statsRecordId;
	private byte[] statsBuffer;
	private static final int STATS_OFFSET_COINS = 5;
	private static final int STATS_OFFSET_LIVES = 9;

	public ScoreStore()
	{
		scoreRecordId = 0;
		scoreBuffer = new byte[5];
		scoreBuffer[0] = 1;
		writeInt(scoreBuffer, 1, 0);
		statsRecordId = 0;
		statsBuffer = new byte[13];
		statsBuffer[0] = 2;
		writeInt(statsBuffer, 1, 0);
	}

	public final int getRecordCount()
	{
		try
		{
			return recordStore.getNumRecords();
		} 
		catch (RecordStoreNotOpenException e)
		{
			return -1;
		}
	}

	public final boolean openStore()
	{
		try
		{
			recordStore = RecordStore.openRecordStore("WarMonsterScores", true);
		} 
		catch (RecordStoreException e) {}
		if (recordStore == null)
		{
			return false;
		}
		try
		{
			scoreRecordId = 0;
			int nextRecordId;
			// Each candidate is read into scoreBuffer, so on a match the buffer already holds the
			// stored level; with no match the ID stays 0.
			RecordEnumeration recordEnum = recordStore.enumerateRecords(null, null, false);
			do
			{
				if (!recordEnum.hasNextElement())
				{
					recordEnum.destroy();
					return true;
				}
				nextRecordId = recordEnum.nextRecordId();
			} while (recordStore.getRecordSize(nextRecordId) != 5
					|| recordStore.getRecord(nextRecordId, scoreBuffer, 0) != 5 || scoreBuffer[0] != 1);
			recordEnum.destroy();
			scoreRecordId = nextRecordId;
			return true;
		} catch (RecordStoreException r)
		{
			r.printStackTrace();
			return false;
		}
	}

	public final boolean saveScore(int level)
	{
		// Both buffers take the level even when the store is not open.
		writeInt(scoreBuffer, 1, level);
		writeInt(statsBuffer, 1, level);
		if (recordStore == null)
		{
			return false;
		}
		try
		{
			if (scoreRecordId == 0)
			{
				scoreRecordId = recordStore.addRecord(scoreBuffer, 0, scoreBuffer.length);
			} else
			{
				recordStore.setRecord(scoreRecordId, scoreBuffer, 0, scoreBuffer.length);
			}
		} catch (RecordStoreException r)
		{
			r.printStackTrace();
			return false;
		}
		// Its result is ignored, so saveScore reports true even when the stats lookup fails.
		findStatsRecord(level);
		return true;
	}

	public final boolean findStatsRecord(int level)
	{
		try
		{
			statsRecordId = 0;
			int nextRecordId;
			RecordEnumeration recordEnum = recordStore.enumerateRecords(null, null, false);
			do
			{
				if (!recordEnum.hasNextElement())
				{
					recordEnum.destroy();
					break;
				}
				nextRecordId = recordEnum.nextRecordId();
				// Size is checked before getRecord so a larger record is never copied into the
				// 13-byte buffer; a match leaves its stored ints in statsBuffer.
				if (recordStore.getRecordSize(nextRecordId) == 13
						&& recordStore.getRecord(nextRecordId, statsBuffer, 0) == 13 && statsBuffer[0] == 2
						&& readInt(statsBuffer, 1) == level)
				{
					statsRecordId = nextRecordId;
					recordEnum.destroy();
					return true;
				}
			} while (true);
		} catch (RecordStoreException r)
		{
			r.printStackTrace();
			return false;
		}
		// No stored stats for this level: start a fresh record
		statsBuffer[0] = 2;
		writeInt(statsBuffer, 1, level);
		writeInt(statsBuffer, STATS_OFFSET_COINS, 0);
		writeInt(statsBuffer, STATS_OFFSET_LIVES, 0);
		return true;
	}

	private final int readInt(byte[] buffer, int offset)
	{
		// Big-endian; masking with 0xFF stops sign extension, so byte -1 reads as 255 and bytes
		// 0,0,1,44 give 300.
		return (buffer[offset + 0] & 0xFF) << 24
				| (buffer[offset + 1] & 0xFF) << 16
				| (buffer[offset + 2] & 0xFF) << 8
				| (buffer[offset + 3] & 0xFF) << 0;
	}

	private final void writeInt(byte[] buffer, int offset, int value)
	{
		buffer[offset + 0] = (byte) (value >> 24 & 0xFF);
		buffer[offset + 1] = (byte) (value >> 16 & 0xFF);
		buffer[offset + 2] = (byte) (value >> 8 & 0xFF);
		buffer[offset + 3] = (byte) (value >> 0 & 0xFF);
	}

	public final boolean saveStats(int coins, int lives)
	{
		writeInt(statsBuffer, STATS_OFFSET_COINS, coins);
		writeInt(statsBuffer, STATS_OFFSET_LIVES, lives);
		try
		{
			// ID 0 adds a new record and keeps its ID, so later calls overwrite it in place.
			if (statsRecordId == 0)
			{
				statsRecordId = recordStore.addRecord(statsBuffer, 0, statsBuffer.length);
			} else
			{
				recordStore.setRecord(statsRecordId, statsBuffer, 0, statsBuffer.length);
			}
			return true;
		} catch (RecordStoreException r)
		{
			r.printStackTrace();
			return false;
		}
	}

	public final int getScore()
	{
		// Returns the int at offset 5, which saveStats writes from its coins argument.
		return readInt(statsBuffer, STATS_OFFSET_COINS);
	}

	public final int getLevel()
	{
		// Returns the int at offset 9, written from the lives argument.
		return readInt(statsBuffer, STATS_OFFSET_LIVES);
	}
}
