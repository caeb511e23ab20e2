/*
 * Checks the results of a first load: the server proxy serving as GUI handler, the version string,
 * the new ChargePads.cfg, a saved tile id, localized names, and recipe counts for pads, kits and
 * modules. The second test runs the NEI plug-in and inspects the item ranges it registers. outputs
 * is shared with ConfigReloadTest.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import codechicken.nei.MultiItemRange;
import codechicken.nei.api.API;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import ic2.api.recipe.Recipes;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import syvara.ic2.chargepads.nei.NEIChargePadsConfig;
import syvara.ic2.chargepads.proxy.CommonProxy;

import unnamed.bs;
import unnamed.wm;

/** Jobs 1 and 11: loading the mod and its NEI plug-in. */
public class ModLoadTest
{
  private static List<String> log;
  private static File configDir;

  @BeforeClass
  public static void load() throws Exception
  {
    // The handler is attached before the load, and the temp folder is empty, so message 0 is the
    // config-creation message.
    log = Host.log();
    configDir = Files.createTempDirectory("config").toFile();
    Loader.load(ChargePadsMod.class, Side.SERVER, configDir);
  }

  static long outputs(List<List<Object>> recipes, int id, int damage)
  {
    // Entry 0 of each recipe is cast to wm and checked through a(...) against a one-item stack of
    // the given id and damage. The result is the number of recipes that pass.
    return recipes.stream().filter(r -> ((wm) r.get(0)).a(new wm(id, 1, damage))).count();
  }

  @Test
  public void loadingCreatesTheConfigAndRegistersTilesNamesAndRecipes() throws Exception
  {
    assertSame(CommonProxy.class, ChargePadsMod.proxy.getClass());
    assertSame(ChargePadsMod.proxy, NetworkRegistry.instance().getGuiHandler(ChargePadsMod.getInstance()));
    assertEquals("2.7.1 build 0", VersionInfo.version());
    assertTrue(new File(configDir, "ChargePads.cfg").isFile());
    assertTrue(log.get(0).startsWith("Config created"));

    bs tag = new bs();
    // Saving works on a tile that was never placed in a world.
    new FissionChargePad().b(tag);
    assertEquals("ChargePadType.EV", tag.i("id"));
    assertEquals("Crystalizor Charge Pad", LanguageRegistry.instance().getStringLocalization("chargePadMV.name", "en_US"));
    assertEquals("Lapotronic Upgrade Kit", LanguageRegistry.instance().getStringLocalization("upgradeKit.LAPOTRONIC.name", "en_US"));

    int padId = ChargePadsMod.chargePadBlock.cz;
    // Each tier has exactly one shaped recipe, and EV additionally has one shapeless recipe.
    for (ChargePadTier tier : ChargePadTier.values())
    {
      assertEquals(1, outputs(Recipes.advRecipes.shaped, padId, tier.ordinal()));
    }
    assertEquals(1, outputs(Recipes.advRecipes.shapeless, padId, ChargePadTier.EV.ordinal()));
    assertEquals(1, outputs(Recipes.advRecipes.shaped, ChargePadsMod.upgradeKit.cp, UpgradeKit.FISSION.ordinal()));
    assertEquals(1, outputs(Recipes.advRecipes.shaped, ChargePadsMod.emitterModules.cp, EmitterModule.DRAIN.ordinal()));
  }

  @Test
  public void theNeiPluginRegistersThePadKitAndModuleRanges() throws Exception
  {
    new NEIChargePadsConfig().loadConfig();

    MultiItemRange pads = API.setRanges.get("IC2.ChargePads.Pads");
    // The pad range holds the block's id with bounds 0 and 3, one value per tier.
    assertEquals(List.of(ChargePadsMod.chargePadBlock.cz, 0, 3), List.of(pads.ranges.get(0)[0], pads.ranges.get(0)[1], pads.ranges.get(0)[2]));
    MultiItemRange kits = API.setRanges.get("IC2.ChargePads.Upgrades.Kits");
    assertEquals(UpgradeKit.FISSION.ordinal(), kits.ranges.get(0)[2]);
    MultiItemRange modules = API.setRanges.get("IC2.ChargePads.Upgrades.Modules");
    // There are three module ranges: entry 1 belongs to basicModules, and entry 2 ends at
    // FIELD_III.
    assertEquals(3, modules.ranges.size());
    assertEquals(ChargePadsMod.basicModules.cp, modules.ranges.get(1)[0]);
    assertEquals(EmitterModule.FIELD_III.ordinal(), modules.ranges.get(2)[2]);
  }
}
