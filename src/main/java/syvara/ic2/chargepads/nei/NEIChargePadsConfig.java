/*
 * Registers three named item subsets with NEI, for the charge pad blocks, the upgrade kits and the
 * modules. Each subset is a MultiItemRange of items and metadata ranges handed to API.addSetRange
 * under its own name, and getName and getVersion report the mod's name and version string.
 */
package syvara.ic2.chargepads.nei;

import codechicken.nei.MultiItemRange;
import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import ic2.api.item.Items;

import syvara.ic2.chargepads.ModConstants;
import syvara.ic2.chargepads.ModLog;
import syvara.ic2.chargepads.VersionInfo;
import syvara.ic2.chargepads.ChargePadTier;
import syvara.ic2.chargepads.ChargePadsMod;
import syvara.ic2.chargepads.UpgradeKit;
import syvara.ic2.chargepads.EmitterModule;

public class NEIChargePadsConfig implements IConfigureNEI
{
    @Override
    public void loadConfig()
    {
        ModLog.info("Loading NEI subsets...");
        
        MultiItemRange padRange = new MultiItemRange();
        // Pad metadata equals the tier ordinal, so this lists every tier from LV through EV.
        padRange.add(ChargePadsMod.chargePadBlock, ChargePadTier.LV.ordinal(), ChargePadTier.EV.ordinal());
        API.addSetRange("IC2.ChargePads.Pads", padRange);
        
        MultiItemRange kitRange = new MultiItemRange();
        // The upper bound is one below UNKNOWN's ordinal, so UNKNOWN and any constant ordered
        // after it are left out; if UNKNOWN were ordinal 3, metadata 0 to 2 would be listed.
        kitRange.add(ChargePadsMod.upgradeKit, 0, UpgradeKit.UNKNOWN.ordinal() - 1);
        API.addSetRange("IC2.ChargePads.Upgrades.Kits", kitRange);
        
        MultiItemRange moduleRange = new MultiItemRange();
        // Metadata 0 to 2 of IC2's overclockerUpgrade item are listed here, so that IC2 item
        // appears in this mod's module subset.
        moduleRange.add(Items.getItem("overclockerUpgrade").c, 0, 2);
        // Added with no metadata range, unlike the other entries.
        moduleRange.add(ChargePadsMod.basicModules);
        // Uses the same exclusive UNKNOWN bound as the kit range.
        moduleRange.add(ChargePadsMod.emitterModules, 0, EmitterModule.UNKNOWN.ordinal() - 1);
        API.addSetRange("IC2.ChargePads.Upgrades.Modules", moduleRange);
    }

    @Override
    public String getName()
    {
        return ModConstants.MOD_NAME;
    }

    @Override
    public String getVersion()
    {
        return VersionInfo.version();
    }
}
