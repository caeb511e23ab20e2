package ic2.api.network;

import java.util.List;

/** Stand-in for IC2's tile that names its networked fields. */
public interface INetworkDataProvider
{
  List getNetworkedFields();
}
