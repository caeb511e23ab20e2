/*
 * Wraps a java.util.logging logger named after the mod ID, with FML's logger as its parent, so
 * records reach FML's handlers. Each helper formats its message with String.format before logging,
 * and the Throwable overload attaches the exception to the record.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.FMLLog;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Mod specific logging mechanism, similar to FMLLog.
 */
public class ModLog
{
  private static Logger logger = Logger.getLogger(ModConstants.MOD_ID);

  /**
   * Runs once when the class loads, before any helper can log.
   */
  static
  {
    // use same custom logger as FML
    logger.setParent(FMLLog.getLogger());
  }

  public static Logger getLogger()
  {
    return logger;
  }

  public static void log(Level level, String format, Object... args)
  {
    logger.log(level, String.format(format, args));
  }

  public static void log(Level level, Throwable e, String format, Object... args)
  {
    logger.log(level, String.format(format, args), e);
  }

  public static void severe(String format, Object... args)
  {
    log(Level.SEVERE, format, args);
  }

  public static void warning(String format, Object... args)
  {
    log(Level.WARNING, format, args);
  }

  public static void info(String format, Object... args)
  {
    log(Level.INFO, format, args);
  }

  public static void fine(String format, Object... args)
  {
    log(Level.FINE, format, args);
  }

  public static void finer(String format, Object... args)
  {
    log(Level.FINER, format, args);
  }

  public static void finest(String format, Object... args)
  {
    log(Level.FINEST, format, args);
  }
}
