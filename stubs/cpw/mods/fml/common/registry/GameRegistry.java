package cpw.mods.fml.common.registry;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import unnamed.apa;
import unnamed.aqp;
import unnamed.wm;
import unnamed.xn;

/** Stand-in for the mod loader's game registry. */
public class GameRegistry
{
  /** Each entry is the output followed by the recipe's inputs. */
  public static final List<List<Object>> shapedRecipes = new ArrayList<List<Object>>();

  public static void registerTileEntity(Class<? extends aqp> type, String id)
  {
    aqp.a(type, id);
  }

  /**
   * Only records the recipe for tests to read; FML's adds it to the game's crafting manager.
   */
  public static void addShapedRecipe(wm output, Object... inputs)
  {
    shapedRecipes.add(Lists.asList(output, inputs));
  }

  /** Registers the block's item form, made from its id. */
  public static void registerBlock(apa block, Class<? extends xn> itemClass)
  {
    try
    {
      itemClass.getConstructor(int.class).newInstance(block.cz);
    }
    catch (ReflectiveOperationException e)
    {
      throw new RuntimeException(e);
    }
  }
}
