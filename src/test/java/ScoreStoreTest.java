import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoreStoreTest
{
	@Test
	public void statsAreReadBackPerLevel() throws Exception
	{
		ScoreStore scores = Phone.startGame().scores;
		assertTrue(scores.saveScore(3));
		assertTrue(scores.saveStats(120, 2));

		ScoreStore again = new ScoreStore();
		assertTrue(again.openStore());
		again.saveScore(3);
		assertEquals(120, again.getScore());
		assertEquals(2, again.getLevel());
		again.saveScore(4);
		assertEquals(0, again.getScore());
		assertEquals(0, again.getLevel());
		assertEquals(2, again.getRecordCount());
	}
}
