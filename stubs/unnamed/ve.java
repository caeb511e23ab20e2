package unnamed;

/** Stand-in for the game's creative tab. */
public abstract class ve
{
  public final String label;

  public ve(String label)
  {
    this.label = label;
  }

  /** The id of the item the tab shows. */
  public abstract int e();
}
