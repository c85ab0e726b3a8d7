/**
 * Mutable holder for four ints, x, y, width and height, each starting at zero.
 */
public class Rect
{
	public int x;
	public int y;
	public int width;
	public int height;
}
