/*
 * Loads the mod into a fresh config folder, edits five defaults in the written file by plain text
 * replacement, and loads again on the client side. It then checks that each edit took effect. Each
 * replacement needs the exact default line; if one stops matching, the file keeps its old value
 * and the assertions fail. The second load leaves the client proxy and the edited settings in
 * ChargePadsMod's static fields for any later test in the same JVM.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static syvara.ic2.chargepads.ModLoadTest.outputs;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import ic2.api.recipe.Recipes;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import syvara.ic2.chargepads.proxy.ClientProxy;

/** Job 2: the config file, created on the first load, read and obeyed on the next. */
public class ConfigReloadTest
{
  @Test
  public void aSecondLoadReadsTheEditedConfig() throws Exception
  {
    // The handler is attached before either load, so the last message it records comes from the
    // second load.
    List<String> log = Host.log();
    File configDir = Files.createTempDirectory("config").toFile();
    Loader.load(ChargePadsMod.class, Side.SERVER, configDir);
    File file = new File(configDir, "ChargePads.cfg");
    String edited = new String(Files.readAllBytes(file.toPath()))
        .replace("chargePads=3099", "chargePads=3100")
        .replace("upgradeKits=20008", "upgradeKits=21000")
        .replace("fallingZap=true", "fallingZap=false")
        .replace("upgradeZapModifier=1.0", "upgradeZapModifier=0.05")
        .replace("allowEmitterUpgrade=true", "allowEmitterUpgrade=false");
    Files.write(file.toPath(), edited.getBytes());
    // Clearing the shaped recipes makes every count below reflect only what the second load
    // registered.
    Recipes.advRecipes.shaped.clear();

    Loader.load(ChargePadsMod.class, Side.CLIENT, configDir);

    assertSame(ClientProxy.class, ChargePadsMod.proxy.getClass());
    assertTrue(log.get(log.size() - 1).startsWith("Config loaded from"));
    assertEquals(3100, ChargePadsMod.chargePadBlock.cz);
    assertEquals(21000, ChargePadsMod.upgradeKit.cp);
    assertFalse(ChargePadsMod.enableFallingZap);
    // The file is given 0.05, yet 0.2 is expected back.
    assertEquals(0.2F, ChargePadsMod.upgradeZapModifier, 0.0F);
    assertFalse(ChargePadsMod.allowEmitterUpgrade);
    int modules = ChargePadsMod.emitterModules.cp;
    assertEquals(0, outputs(Recipes.advRecipes.shaped, modules, EmitterModule.DRAIN.ordinal()));
    assertEquals(0, outputs(Recipes.advRecipes.shaped, modules, EmitterModule.DAMAGE.ordinal()));
    assertTrue(outputs(Recipes.advRecipes.shaped, modules, EmitterModule.PROXIMITY.ordinal()) > 0);
    List creative = new ArrayList();
    // With emitter upgrades disabled, the emitter module item adds nothing at all to the creative
    // list.
    ChargePadsMod.emitterModules.a(modules, ChargePadsMod.creativeTab, creative);
    assertTrue(creative.isEmpty());
  }

}
