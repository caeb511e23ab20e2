package syvara.ic2.chargepads.proxy;

import cpw.mods.fml.common.network.IGuiHandler;

import syvara.ic2.chargepads.ChargePadsMod;
import syvara.ic2.chargepads.ChargePadContainer;
import syvara.ic2.chargepads.AbstractChargePad;

import unnamed.aab;
import unnamed.aqp;
import unnamed.sq;

public class CommonProxy implements IGuiHandler
{
    public void registerRenderers()
    {
    }

    /**
     * Called through IGuiHandler to retrieve client side GUI elements.
     * The common proxy has none.
     */
    public Object getClientGuiElement(int id, sq player, aab world, int x, int y, int z)
    {
        return null;
    }
    
    /**
     * Called through IGuiHandler to retrieve server side GUI elements.
     * Returns a container for the charge pad tile entity at the given position.
     */
    public Object getServerGuiElement(int id, sq player, aab world, int x, int y, int z)
    {
        aqp tile = world.r(x, y, z);
        
        // Returning null when the tile there is not a charge pad means no container is opened.
        if (tile != null && tile instanceof AbstractChargePad)
            return new ChargePadContainer(player.bK, (AbstractChargePad)tile);
        return null;
    }
    
    public void openMachineGui(sq player, AbstractChargePad pad)
    {
        // The GUI id carries the pad type ordinal, which ClientProxy checks against the tile.
        player.openGui(ChargePadsMod.getInstance(), pad.getPadType().ordinal(), pad.k, pad.l, pad.m, pad.n);
    }
}
