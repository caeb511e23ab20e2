package unnamed;

/** Stand-in for the game's item: f holds every item by id, cp is its id. */
public class wk
{
  public static final wk[] f = new wk[32000];
  public static final wk aD = new wk(331);
  public static final wk aU = new wk(339);
  public static final wk bo = new wk(368);

  public final int cp;
  protected lx ct;
  private int maxDamage;
  private int maxStackSize = 64;
  private boolean hasSubtypes;
  private ve creativeTab;
  private String unlocalizedName;

  public wk(int id)
  {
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
    this.maxStackSize = maxStackSize;
    return this;
  }

  public wk a(boolean hasSubtypes)
  {
    this.hasSubtypes = hasSubtypes;
    return this;
  }

  public wk a(ve tab)
  {
    this.creativeTab = tab;
    return this;
  }

  public wk b(String name)
  {
    this.unlocalizedName = name;
    return this;
  }
}
