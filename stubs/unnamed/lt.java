package unnamed;

/** Stand-in for the game's inventory. */
public interface lt
{
  wm a(int slot);

  void a(int slot, wm stack);
}
