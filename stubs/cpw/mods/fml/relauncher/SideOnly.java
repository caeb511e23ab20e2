package cpw.mods.fml.relauncher;

/** Stand-in for the mod loader's marker of client-only code. */
public @interface SideOnly
{
  Side value();
}
