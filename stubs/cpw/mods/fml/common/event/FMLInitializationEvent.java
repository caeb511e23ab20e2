package cpw.mods.fml.common.event;

/** Stand-in for the mod loader's initialisation event. */
public class FMLInitializationEvent
{
}
