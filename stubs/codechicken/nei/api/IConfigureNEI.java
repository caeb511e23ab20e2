package codechicken.nei.api;

/** Stand-in for NEI's plug-in. */
public interface IConfigureNEI
{
  void loadConfig();

  String getName();

  String getVersion();
}
