package unnamed;

/** Stand-in for the game's potion effect: potion id, duration and amplifier. */
public class ml
{
  public final int id;
  public final int duration;
  public final int amplifier;

  public ml(int id, int duration, int amplifier)
  {
    this.id = id;
    this.duration = duration;
    this.amplifier = amplifier;
  }
}
