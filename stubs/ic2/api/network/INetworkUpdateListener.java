package ic2.api.network;

/** Stand-in for IC2's tile told of networked field updates. */
public interface INetworkUpdateListener
{
  void onNetworkUpdate(String field);
}
