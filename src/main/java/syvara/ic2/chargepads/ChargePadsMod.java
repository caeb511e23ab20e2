/*
 * Entry point of the mod for the FML loader. Pre-init loads the version data, builds the creative
 * tab and reads the config, which also constructs the block and items held in the static fields.
 * Init registers each tier's tile entity and name and wires up the sided proxy, and post-init adds
 * recipes. This order matters because ChargePadTier's recipe code builds stacks from
 * chargePadBlock, which exists only after loadConfig has run.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.util.logging.Level;

import syvara.ic2.chargepads.proxy.CommonProxy;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

@Mod(modid = ModConstants.MOD_ID, name = ModConstants.MOD_NAME, version = "2.7.1", useMetadata = true,
    dependencies = "required-after:Forge@[7.8.0,);" +
            "required-after:FML@[5.2,);" +
            "required-after:IC2@[1.115.325,);" +
            "after:mod_NotEnoughItems@[1.5.2,)"
)
@NetworkMod(clientSideRequired = true, serverSideRequired = true, versionBounds = "[2.7,)")
public class ChargePadsMod
{
  /**
   * FML fills this with the client class on a client and the common class on a dedicated server;
   * init uses it for renderers and as the GUI handler.
   */
  @SidedProxy(
    clientSide = "syvara.ic2.chargepads.proxy.ClientProxy",
    serverSide = "syvara.ic2.chargepads.proxy.CommonProxy"
  )
  public static CommonProxy proxy;

  @Mod.Instance(ModConstants.MOD_ID)
  private static ChargePadsMod modInstance;

  /**
   * These initial values are the defaults written to a new config, and loadConfig overwrites each
   * one. Other classes read them directly: BaseChargePad checks allowEmitterUpgrade on every emit,
   * and ChargePadTier copies it into each tier's upgradeable flag when the enum is built.
   */
  public static boolean enableFallingZap = true;
  public static boolean enableDischargeZap = true;
  public static boolean enableUpgradeZap = true;
  public static float upgradeZapModifier = 1.0F;
  public static boolean upgradeAnySide = false;
  public static boolean allowEmitterUpgrade = true;

  public static ChargePadsMod getInstance()
  {
    return modInstance;
  }

  public static ChargePadCreativeTab creativeTab;
  public static ChargePadBlock chargePadBlock;
  public static UpgradeKitItem upgradeKit;
  public static EfficiencyModuleItem basicModules;
  public static EmitterModuleItem emitterModules;

  @Mod.PreInit
  public void preInit(FMLPreInitializationEvent event)
  {
    // The metadata version is replaced by VersionInfo's major.minor.revision build string.
    VersionInfo.load(event.getVersionProperties());
    event.getModMetadata().version = VersionInfo.version();
    creativeTab = new ChargePadCreativeTab();

    loadConfig(event.getSuggestedConfigurationFile());
  }

  @Mod.Init
  public void init(FMLInitializationEvent event)
  {
    ChargePadTier.registerAll(proxy);
    proxy.registerRenderers();

    NetworkRegistry.instance().registerGuiHandler(this, proxy);
  }

  @Mod.PostInit
  public void postInit(FMLPostInitializationEvent event)
  {
    ChargePadTier.addRecipes();
    UpgradeKitItem.registerRecipes();
    BaseModuleItem.registerAllRecipes();
  }

  /**
   * Reads the settings in a fixed order and creates the block and each item as soon as its ID is
   * known, so those static fields stay null until this point.
   */
  private void loadConfig(File configFile)
  {
    // default IDs
    short blockIdDefault = 3099;
    short basicModulesIdDefault = 20006;
    short emitterModulesIdDefault = 20007;
    short upgradeKitIdDefault = 20008;

    final Configuration config = new Configuration(configFile);
    Property property = null;
    // Becomes true once any property was found already present in the file.
    boolean updated = false;
    String comment;

    boolean failed = false;

    try
    {
      // Set before loading and cleared only after the last setting, so the finally block can tell
      // an aborted load from a complete one.
      failed = true;
      config.load();

      // blockID first
      comment = "Charge Pad BlockID";
      property = config.getBlock("chargePads", blockIdDefault, comment);
      updated |= property.wasRead();
      chargePadBlock = new ChargePadBlock(property.getInt(blockIdDefault));

      comment = "Falling on charge pads will electrocute?";
      property = config.get(Configuration.CATEGORY_GENERAL, "fallingZap", enableFallingZap, comment);
      updated |= property.wasRead();
      enableFallingZap = property.getBoolean(enableFallingZap);

      comment = "Breaking pads with wrong tool will electrocute based on stored charge?";
      property = config.get(Configuration.CATEGORY_GENERAL, "dischargeZap", enableDischargeZap, comment);
      updated |= property.wasRead();
      enableDischargeZap = property.getBoolean(enableDischargeZap);

      comment = "Upgrade Kit ItemID";
      property = config.getItem("upgradeKits", upgradeKitIdDefault, comment);
      updated |= property.wasRead();
      upgradeKit = new UpgradeKitItem(property.getInt(upgradeKitIdDefault));

      comment = "Upgrading kits can be used on any side of the pad?";
      property = config.get(Configuration.CATEGORY_GENERAL, "upgradeAnySide", upgradeAnySide, comment);
      updated |= property.wasRead();
      upgradeAnySide = property.getBoolean(upgradeAnySide);

      comment = "Upgrading pads while they're in use will electrocute you?";
      property = config.get(Configuration.CATEGORY_GENERAL, "upgradeZap", enableUpgradeZap, comment);
      updated |= property.wasRead();
      enableUpgradeZap = property.getBoolean(enableUpgradeZap);

      comment = "Modifier to damage when you're zapped by upgrading (min = 0.2, default = 1.0).";
      property = config.get(Configuration.CATEGORY_GENERAL, "upgradeZapModifier", upgradeZapModifier, comment);
      updated |= property.wasRead();
      // Values below 0.2 are raised to it, so an entry of 0.0 becomes 0.2 while 1.5 is kept.
      upgradeZapModifier = Math.max(0.2F, (float) property.getDouble(upgradeZapModifier));

      comment = "Upgrades: Basic Modules ItemID";
      property = config.getItem("upgradeBasicModules", basicModulesIdDefault, comment);
      updated |= property.wasRead();
      basicModules = new EfficiencyModuleItem(property.getInt(basicModulesIdDefault));

      comment = "Upgrades: Emitter Conversion Modules ItemID";
      property = config.getItem("upgradeEmitterModules", emitterModulesIdDefault, comment);
      updated |= property.wasRead();
      emitterModules = new EmitterModuleItem(property.getInt(emitterModulesIdDefault));

      comment = "Are dangerous emitter conversion upgrade modules allowed? (damage/drain)";
      property = config.get(Configuration.CATEGORY_GENERAL, "allowEmitterUpgrade", allowEmitterUpgrade, comment);
      updated |= property.wasRead();
      // Read after the block and items are constructed, so only code that reads the field after
      // this line sees the configured value.
      allowEmitterUpgrade = property.getBoolean(allowEmitterUpgrade);

      failed = false;
    }
    catch (Exception e)
    {
      // Any failure is logged with its cause and rethrown unchecked, which stops mod loading; the
      // finally block still runs first.
      ModLog.log(Level.SEVERE, e, "Unable to load configuration file!");
      throw new RuntimeException(e);
    }
    finally
    {
      // Failure path only: saves whatever changes were made and logs the file before the exception
      // leaves the method.
      if (failed)
      {
        String fileName;
        try
        {
          fileName = configFile.getCanonicalPath();
        }
        catch (Exception ignored)
        {
          fileName = configFile.getAbsolutePath();
        }

        if (config.hasChanged())
        {
          config.save();
        }
        // Unchanged gives "loaded from", changed with at least one property read gives "updated",
        // and changed with none read gives "created".
        ModLog.info("Config %s: %s", config.hasChanged() ? (updated ? "updated" : "created") : "loaded from", fileName);
      }
    }

    // Success path: the same save and log steps, run once the try block has completed.
    String fileName;
    try
    {
      fileName = configFile.getCanonicalPath();
    }
    catch (Exception ignored)
    {
      fileName = configFile.getAbsolutePath();
    }

    if (config.hasChanged())
    {
      config.save();
    }
    ModLog.info("Config %s: %s", config.hasChanged() ? (updated ? "updated" : "created") : "loaded from", fileName);
  }
}
