/*
 * Holds the build numbers and Minecraft version read from the mod's version properties; version()
 * joins them as major.minor.revision build N.
 */
package syvara.ic2.chargepads;

import java.util.Properties;

/**
 * Utility class for accessing version information.
 */
public class VersionInfo
{
  private static String major;
  private static String minor;
  private static String revision;
  private static String build;
  private static String minecraftVersion;

  public static void load(Properties props)
  {
    // With null properties every field stays null, and version() then returns "null.null.null
    // build null".
    if (props != null)
    {
      major = props.getProperty("mod.build.major.number");
      minor = props.getProperty("mod.build.minor.number");
      revision = props.getProperty("mod.build.revision.number");
      build = props.getProperty("mod.build.build.number");
      minecraftVersion = props.getProperty("mod.build.mcversion");
    }
  }

  public static final String version()
  {
    return String.format(
      "%s.%s.%s build %s",
      major, minor, revision, build
    );
  }

  public static final String getMinecraftVersion()
  {
    return minecraftVersion;
  }

}
