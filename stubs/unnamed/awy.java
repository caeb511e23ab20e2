package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's container screen. It records what it draws; binding a texture that is
 * not on the classpath fails.
 */
public abstract class awy
{
  public final tj d;
  protected int b = 176;
  protected int c = 166;
  public final List<String> drawn = new ArrayList<String>();

  public awy(tj container)
  {
    this.d = container;
  }

  /** Draws the screen: background, then foreground. */
  public void a(int mouseX, int mouseY, float partialTicks)
  {
    a(partialTicks, mouseX, mouseY);
    b(mouseX, mouseY);
  }

  protected abstract void a(float partialTicks, int mouseX, int mouseY);

  protected void b(int mouseX, int mouseY)
  {
  }

  /** Binds a texture. */
  protected void a(String path)
  {
    if (awy.class.getResource(path) == null)
    {
      throw new IllegalStateException("Missing texture " + path);
    }
    drawn.add("texture " + path);
  }

  /** Draws part of the bound texture. */
  protected void b(int x, int y, int u, int v, int width, int height)
  {
    drawn.add(String.format("rect %d,%d %dx%d from %d,%d", x, y, width, height, u, v));
  }

  /** Draws text. */
  protected void a(String text, int x, int y, int colour)
  {
    drawn.add("text " + text);
  }
}
