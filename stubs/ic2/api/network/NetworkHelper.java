package ic2.api.network;

import java.util.ArrayList;
import java.util.List;

import unnamed.aqp;

/** Stand-in for IC2's network helper: it keeps the field updates and data requests it is given. */
public class NetworkHelper
{
  /** Each entry is the tile and the field name. */
  public static final List<Object[]> fieldUpdates = new ArrayList<Object[]>();
  public static final List<INetworkDataProvider> dataRequests = new ArrayList<INetworkDataProvider>();

  public static void updateTileEntityField(aqp tile, String field)
  {
    // Only records the update; IC2 sends the field's value to clients.
    fieldUpdates.add(new Object[] {tile, field});
  }

  public static void requestInitialData(INetworkDataProvider provider)
  {
    dataRequests.add(provider);
  }
}
