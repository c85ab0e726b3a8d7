/**
 * Public, mutable fields for game state: kind, position, velocity, counters, tile map and tile
 * colours. The constructor copies kind into variant and sets facing to 1. It also sets posX and
 * jumpTimer to 0, which they already hold by default.
 */
public class GameState {
	public byte kind;
	public byte variant;
	public int posX;
	public int posY;
	public int velocityX;
	public int velocityY;
	public byte facing;
	public byte frame;
	public byte lives;
	public int jumpTimer;
	public byte stage;
	public byte extraG;
	public byte extraH;
	public byte extraI;
	public byte extraJ;
	public byte extraK;
	public byte extraL;
	public byte extraM;
	public byte extraN;
	public byte extraO;
	public byte extraP;
	public byte extraQ;
	public byte extraR;
	public byte extraS;
	public byte extraT;
	public int score;
	public int hitCount;
	public int coinCount;
	public int timeLeft;
	public int bestScore;
	public int levelIndex;
	public byte extraU;
	public byte extraV;
	public byte extraW;
	public int tileCount;
	public byte[][] tileMap;
	public int[][] tileColors;

	public GameState(byte kind) {
		this.kind = kind;
		variant = kind;
		posX = 0;
		facing = 1;
		jumpTimer = 0;
	}
}
