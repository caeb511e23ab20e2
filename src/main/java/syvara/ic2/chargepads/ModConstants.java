package syvara.ic2.chargepads;

import java.util.Locale;

/**
 * Global constants for Charge Pad mod.
 */
public final class ModConstants
{
  public static final String MOD_ID = "ChargePads";
  public static final String MOD_NAME = "Charge Pads";

  /**
   * Debug switch.
   */
  private final static boolean debug = false;

  /**
   * Get a formatted path for Charge Pad specific gui texture.
   *
   * @param base    texture file base name (without .png)
   * @return desired path
   */
  public static final String getTexturePath(String base)
  {
    // An empty base becomes "default", and a null base throws. getTexturePath("pad") gives
    // "/mods/chargepads/textures/gui/pad.png".
    return String.format(
      "/mods/%s/textures/gui/%s.png",
      MOD_ID.toLowerCase(Locale.ENGLISH),
      base.isEmpty() ? "default" : base
    );
  }

  /**
   * Get formatted resource string for Charge Pad item or other resource.
   *
   * @param base    common sub-path (without internal name)
   * @return desired resource identifier
   */
  public static final String getResourceName(String base)
  {
    // Lowercasing with Locale.ENGLISH keeps the id stable under any default locale.
    // getResourceName("pad") gives "chargepads:pad".
    return String.format(
      "%s:%s",
      MOD_ID.toLowerCase(Locale.ENGLISH),
      base.isEmpty() ? "default" : base
    );
  }
}
