package unnamed;

/** Stand-in for the game's item stack: a size, c item id, a damage value and an NBT tag. */
public final class wm
{
  public int a;
  public int c;
  private int damage;
  private bs tag;

  public wm(int id, int size, int damage)
  {
    this.c = id;
    this.a = size;
    // A negative damage is kept here; the game's stack clamps it to zero.
    this.damage = damage;
  }

  public wm(apa block)
  {
    this(block, 1, 0);
  }

  public wm(apa block, int size, int damage)
  {
    this(block.cz, size, damage);
  }

  public wm(wk item)
  {
    this(item, 1);
  }

  public wm(wk item, int size)
  {
    this(item, size, 0);
  }

  public wm(wk item, int size, int damage)
  {
    this(item.cp, size, damage);
  }

  public wk b()
  {
    return wk.f[c];
  }

  public int k()
  {
    return damage;
  }

  public void b(int damage)
  {
    this.damage = damage;
  }

  public int l()
  {
    return b().o();
  }

  /** Splits off up to amount items into a new stack. */
  public wm a(int amount)
  {
    wm split = new wm(c, amount, damage);
    if (tag != null)
    {
      split.tag = (bs) tag.b();
    }
    a -= amount;
    return split;
  }

  /** Same item and damage value. */
  public boolean a(wm other)
  {
    return other != null && other.c == c && other.damage == damage;
  }

  public bs b(bs nbt)
  {
    // Id and Damage are written as ints here; the game writes them as shorts.
    nbt.a("id", c);
    nbt.a("Count", (byte) a);
    nbt.a("Damage", damage);
    if (tag != null)
    {
      nbt.a("tag", tag);
    }
    return nbt;
  }

  public static wm a(bs nbt)
  {
    wm stack = new wm(nbt.e("id"), nbt.c("Count"), nbt.e("Damage"));
    stack.tag = nbt.l("tag");
    return stack;
  }

  public boolean p()
  {
    return tag != null;
  }

  public bs q()
  {
    return tag;
  }

  public void d(bs tag)
  {
    this.tag = tag;
  }
}
