package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's effect renderer: it keeps the particles added to it. */
public class beu
{
  public final List<bex> particles = new ArrayList<bex>();

  public void a(bex particle)
  {
    particles.add(particle);
  }
}
