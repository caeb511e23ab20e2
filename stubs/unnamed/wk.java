package unnamed;

/** Stand-in for the game's item: f holds every item by id, cp is its id; the setters the mod calls change nothing here. */
public class wk
{
  public static final wk[] f = new wk[32000];
  public static final wk aD = new wk(331);
  public static final wk aU = new wk(339);
  public static final wk bo = new wk(368);

  public final int cp;
  protected lx ct;
  private int maxDamage;

  public wk(int id)
  {
    // The id is kept as given; the game's item adds 256 to the constructor's argument.
    this.cp = id;
    f[id] = this;
  }

  public wk e(int maxDamage)
  {
    this.maxDamage = maxDamage;
    return this;
  }

  public int o()
  {
    return maxDamage;
  }

  public wk d(int maxStackSize)
  {
    return this;
  }

  public wk a(boolean hasSubtypes)
  {
    return this;
  }

  public wk a(ve tab)
  {
    return this;
  }

  public wk b(String name)
  {
    return this;
  }
}
