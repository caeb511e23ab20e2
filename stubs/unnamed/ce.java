package unnamed;

/** Stand-in for the game's NBT tag base. */
public abstract class ce
{
  /** A deep copy. */
  public abstract ce b();
}
