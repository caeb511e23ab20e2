package unnamed;

/** Stand-in for the game's potion type; u is the one the charge pads use. */
public class mk
{
  public static final mk u = new mk(20);

  public final int H;

  private mk(int id)
  {
    this.H = id;
  }
}
