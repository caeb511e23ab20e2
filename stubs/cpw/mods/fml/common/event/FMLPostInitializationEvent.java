package cpw.mods.fml.common.event;

/** Stand-in for the mod loader's post-initialisation event. */
public class FMLPostInitializationEvent
{
}
