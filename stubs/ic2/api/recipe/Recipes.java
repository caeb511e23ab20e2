package ic2.api.recipe;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import unnamed.wm;

/** Stand-in for IC2's recipe registry: each recipe kept as its output followed by its inputs. */
public class Recipes
{
  public static final Recipes advRecipes = new Recipes();

  public final List<List<Object>> shaped = new ArrayList<List<Object>>();
  public final List<List<Object>> shapeless = new ArrayList<List<Object>>();

  public void addRecipe(wm output, Object... inputs)
  {
    // Only records the recipe; IC2 adds it to the game's crafting.
    shaped.add(Lists.asList(output, inputs));
  }

  public void addShapelessRecipe(wm output, Object... inputs)
  {
    shapeless.add(Lists.asList(output, inputs));
  }
}
