package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * Stand-in for the mod loader: it fills a mod's @SidedProxy and @Mod.Instance fields, then calls
 * its @Mod.PreInit, @Mod.Init and @Mod.PostInit methods.
 */
public class Loader
{
  public static Object load(Class<?> modClass, Side side, File configDir) throws Exception
  {
    Object mod = modClass.getDeclaredConstructor().newInstance();
    for (Field field : modClass.getDeclaredFields())
    {
      field.setAccessible(true);
      SidedProxy proxy = field.getAnnotation(SidedProxy.class);
      if (proxy != null)
      {
        String name = side.isClient() ? proxy.clientSide() : proxy.serverSide();
        field.set(mod, Class.forName(name).getDeclaredConstructor().newInstance());
      }
      if (field.isAnnotationPresent(Mod.Instance.class))
      {
        field.set(mod, mod);
      }
    }
    Properties version = new Properties();
    try (InputStream in = modClass.getResourceAsStream("/version.properties"))
    {
      version.load(in);
    }
    File configFile = new File(configDir, modClass.getAnnotation(Mod.class).modid() + ".cfg");
    // The metadata passed here is blank, with a null version, while the real loader hands each mod
    // metadata it has already filled in.
    call(mod, Mod.PreInit.class, new FMLPreInitializationEvent(configFile, version, new ModMetadata()));
    call(mod, Mod.Init.class, new FMLInitializationEvent());
    call(mod, Mod.PostInit.class, new FMLPostInitializationEvent());
    return mod;
  }

  private static void call(Object mod, Class<? extends Annotation> phase, Object event) throws Exception
  {
    for (Method method : mod.getClass().getDeclaredMethods())
    {
      if (method.isAnnotationPresent(phase))
      {
        method.invoke(mod, event);
      }
    }
  }
}
