package unnamed;

/** Stand-in for the game's inventory that exposes slots per face. */
public interface md extends lt
{
  int[] c(int side);

  boolean a(int slot, wm stack, int side);

  boolean b(int slot, wm stack, int side);
}
