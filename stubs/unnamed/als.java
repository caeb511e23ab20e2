package unnamed;

/** Stand-in for the game's world provider: j() is the dimension id. */
public class als
{
  public int j()
  {
    // Always 0 here; the game returns its provider's dimension id.
    return 0;
  }
}
