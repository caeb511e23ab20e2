package cpw.mods.fml.common.event;

import cpw.mods.fml.common.ModMetadata;

import java.io.File;
import java.util.Properties;

/** Stand-in for the mod loader's pre-initialisation event. */
public class FMLPreInitializationEvent
{
  private final File configFile;
  private final Properties versionProperties;
  private final ModMetadata metadata;

  public FMLPreInitializationEvent(File configFile, Properties versionProperties, ModMetadata metadata)
  {
    this.configFile = configFile;
    this.versionProperties = versionProperties;
    this.metadata = metadata;
  }

  public File getSuggestedConfigurationFile()
  {
    return configFile;
  }

  public Properties getVersionProperties()
  {
    return versionProperties;
  }

  public ModMetadata getModMetadata()
  {
    return metadata;
  }
}
