/*
 * Defines a single-variant module item with one fixed name, no subtypes and a stack size of 64. It
 * registers one shaped recipe that uses a fully charged battery, and that recipe produces
 * ChargePadsMod.basicModules.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;
import ic2.api.item.Items;

import java.util.List;

import unnamed.ly;
import unnamed.ve;
import unnamed.wm;
import unnamed.wx;

public class EfficiencyModuleItem extends BaseModuleItem {

	public EfficiencyModuleItem(int id) {
		super(id);
		d(64); //Max stack size
		a(ChargePadsMod.creativeTab);
		b("upgradeBasicModule");

		LanguageRegistry.instance().addStringLocalization(
				"upgradeBasicModule.Efficiency.name", "en_US", "Efficiency Upgrade");
	}

	/**
	 * Every stack gets the same unlocalized key whatever its metadata, which matches the one
	 * localization added in the constructor.
	 */
	public String d(wm stack) {
		return "upgradeBasicModule.Efficiency";
	}

	@SideOnly(Side.CLIENT)
	public wx f(wm stack) { return wx.a; }

	@SideOnly(Side.CLIENT)
	public void a(int meta, ve creativeTab, List list) {
		// Only one stack is listed, with no metadata variants.
		list.add(new wm(this, 1));
	}

	@SideOnly(Side.CLIENT)
	public void a(ly iconRegister) {
		this.ct = iconRegister.a("chargepads:efficiency");
	}

	@Override
	protected void registerRecipes() {
		wm reBattery = Items.getItem("chargedReBattery");
		// With the amount and tier both at Integer.MAX_VALUE, the transfer limit ignored and
		// simulate false, the ingredient stack is stored fully charged before it goes into the
		// recipe.
		ElectricItem.manager.charge(reBattery, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
		GameRegistry.addShapedRecipe(new wm(ChargePadsMod.basicModules),
				"BfB", "g#g",
				'B', reBattery,
				'f', Items.getItem("glassFiberCableItem"),
				'g', Items.getItem("doubleInsulatedGoldCableItem"),
				'#', Items.getItem("advancedCircuit"));
	}

}
