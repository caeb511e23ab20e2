package unnamed;

/** Stand-in for the game's damage source. */
public class mg
{
  public final String o;

  protected mg(String type)
  {
    this.o = type;
  }
}
