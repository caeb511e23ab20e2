/*
 * Builds the client-side screen for a charge pad when a GUI opens. It looks up the tile at the
 * given coordinates and returns a ChargePadGuiClient for an AbstractChargePad, otherwise null.
 */
package syvara.ic2.chargepads.proxy;

import syvara.ic2.chargepads.ModLog;
import syvara.ic2.chargepads.ChargePadGuiClient;
import syvara.ic2.chargepads.AbstractChargePad;

import unnamed.aab;
import unnamed.aqp;
import unnamed.sq;

public class ClientProxy extends CommonProxy
{
    @Override
    public void registerRenderers()
    {
    }

    @Override
    public Object getClientGuiElement(int id, sq player, aab world, int x, int y, int z)
    {
        aqp tile = world.r(x, y, z);
        
        if (tile != null && tile instanceof AbstractChargePad)
        {
            AbstractChargePad padTile = (AbstractChargePad)tile;
            // A mismatch only logs a warning, and the GUI is still built from the tile itself.
            if (padTile.getPadType().ordinal() != id)
                ModLog.warning("openGUI(ID=%d) mismatch vs TECP(Type=%d) - confused? Me too!", id, padTile.getPadType().ordinal());
            return new ChargePadGuiClient(player.bK, padTile);
        }
        return null;
    }
}
