/*
 * Defines one item with a metadata subtype for each EmitterModule constant, and delegates its
 * name, icon, rarity and tooltip to the enum's clamped lookups. Its constructor registers an en_US
 * name for each constant. Its recipes craft the modules in a chain, each consuming the one before,
 * and the DAMAGE and DRAIN recipes exist only when ChargePadsMod.allowEmitterUpgrade is set.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.Items;
import ic2.api.recipe.Recipes;

import java.util.List;

import unnamed.lx;
import unnamed.ly;
import unnamed.sq;
import unnamed.ve;
import unnamed.wk;
import unnamed.wm;
import unnamed.wx;

public class EmitterModuleItem extends BaseModuleItem {

	public EmitterModuleItem(int id) {
		super(id);
		e(0);
		d(64); //Max stack size
		a(true); //Has sub-items
		a(ChargePadsMod.creativeTab);
		b("upgradeEmitterModule");
		
		LanguageRegistry registry = LanguageRegistry.instance();
		// Keys are built from the constant name, matching the keys returned by d() with ".name"
		// appended, so each subtype finds its display name.
		for (EmitterModule module : EmitterModule.values()) {
			registry.addStringLocalization(String.format("upgradeEmitterModule.%s.name", module.name()),
					"en_US", module.displayName);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public lx a_(int meta) { return EmitterModule.getIcon(meta); }
	
	public String d(wm stack) {
		// For example, metadata 5 gives "upgradeEmitterModule.FIELD_I", and metadata 99 gives
		// "upgradeEmitterModule.UNKNOWN".
		return String.format("upgradeEmitterModule.%s", EmitterModule.getName(stack.k()));
	}
	
	@SideOnly(Side.CLIENT)
	public void a(wm stack, sq player, List list, boolean advanced) {
		int meta = stack.k();
		// With the config flag off, an advanced-only module such as DRAIN or DAMAGE shows as
		// disabled; other modules always show as enabled.
		boolean enabled = ChargePadsMod.allowEmitterUpgrade || !EmitterModule.isAdvancedOnly(meta);
		list.add(String.format("\u00A7cRestrito:\u00A7r %s",
				enabled ? "Slot emissor" : "\u00A7oDISABLED\u00A7r"));
		list.add(String.format("\u00A7cModulação:\u00A7r %s",
				EmitterModule.isProjector(meta) ? "Projetor" : "Campo"));
		// Each focus string starts with the character that completes the § formatting code written
		// in the tooltip line below, followed by the strength label.
		String focus = "";
		switch (EmitterModule.fromMeta(meta)) {
		case FIELD_I: focus = "7 Alpha"; break;
		case FIELD_II: focus = "b Delta"; break;
		case FIELD_III: focus = "c Theta"; break;
		default: break;
		}
		if (!focus.isEmpty()) {
			list.add(String.format("\u00A7fForça:\u00A7%s", focus));
		}
	}
	
	@SideOnly(Side.CLIENT)
	public wx f(wm stack) { return EmitterModule.getRarity(stack.k()); }
	
	@SideOnly(Side.CLIENT)
	public void a(int meta, ve creativeTab, List list) {
		// With the flag off, no stacks are listed at all; otherwise every constant except UNKNOWN
		// is listed.
		if (!ChargePadsMod.allowEmitterUpgrade) return;
		for (EmitterModule module : EmitterModule.values()) {
			if (!module.equals(EmitterModule.UNKNOWN) &&
					(ChargePadsMod.allowEmitterUpgrade || !module.advancedOnly)) {
				list.add(new wm(this, 1, module.ordinal()));
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void a(ly iconRegister) {
		// UNKNOWN also gets an icon ("chargepads:unk"), so a clamped out-of-range meta still has
		// one to draw.
		for (EmitterModule module : EmitterModule.values()) {
			module.setIcon(iconRegister.a("chargepads:".concat(module.unlocalizedName)));
		}
	}
	
	@Override
	protected void registerRecipes() {
		// This is the output of the efficiency module's recipe, reused here as an ingredient for
		// the higher field tiers.
		wm basicModule = new wm(ChargePadsMod.basicModules);
		wm advancedCircuit = Items.getItem("advancedCircuit");
		wm goldCable = Items.getItem("doubleInsulatedGoldCableItem");
		wm splitterCable = Items.getItem("splitterCableItem");
		wm overclocker = Items.getItem("overclockerUpgrade");
		// The chain runs PROXIMITY → WIDE_BAND → FIELD_I → FIELD_II → FIELD_III, and each recipe
		// takes one or more of the previous module, so the order of registration does not matter
		// but the crafting order does.
		Recipes.advRecipes.addRecipe(EmitterModule.PROXIMITY.createStack(1),
				"AAA", "^s^", "gAg",
				'A', advancedCircuit,
				'g', goldCable,
				's', splitterCable,
				'^', overclocker);
		Recipes.advRecipes.addRecipe(EmitterModule.WIDE_BAND.createStack(1),
				"A@A", "*s*", "A@A",
				'A', advancedCircuit,
				's', splitterCable,
				'@', EmitterModule.PROXIMITY.createStack(1),
				'*', Items.getItem("energyCrystal"));
		Recipes.advRecipes.addRecipe(EmitterModule.FIELD_I.createStack(1),
				"NdN", "sWs", "NdN",
				'd', Items.getItem("detectorCableItem"),
				'N', Items.getItem("reactorReflector"),
				's', splitterCable,
				'W', EmitterModule.WIDE_BAND.createStack(1));
		Recipes.advRecipes.addRecipe(EmitterModule.FIELD_II.createStack(1),
				"1e1", "sAs", "1e1",
				'1', EmitterModule.FIELD_I.createStack(1),
				'A', advancedCircuit,
				'e', basicModule,
				's', splitterCable);
		Recipes.advRecipes.addRecipe(EmitterModule.FIELD_III.createStack(1),
				"T^T", "2s2", "eAe",
				'2', EmitterModule.FIELD_II.createStack(1),
				'A', advancedCircuit,
				'e', basicModule,
				's', splitterCable,
				'T', Items.getItem("reactorReflectorThick"),
				'^', overclocker);
		
		// ARMOUR_PRIORITY also consumes a PROXIMITY module.
		Recipes.advRecipes.addRecipe(EmitterModule.ARMOUR_PRIORITY.createStack(1),
				"vEv", "g@g",
				'E', wk.bo,
				'v', wk.aU,
				'g', goldCable,
				'@', EmitterModule.PROXIMITY.createStack(1));
		
		// The two advanced-only modules get recipes only when the config flag is set, which
		// matches the disabled tooltip shown when it is not.
		if (!ChargePadsMod.allowEmitterUpgrade) return;
		
		Recipes.advRecipes.addRecipe(EmitterModule.DAMAGE.createStack(1),
				"UUU", "g#g",
				'U', Items.getItem("nearDepletedUraniumCell"),
				'g', goldCable,
				'#', advancedCircuit);
		Recipes.advRecipes.addRecipe(EmitterModule.DRAIN.createStack(1),
				"vvv", "g#g",
				'v', wk.aU,
				'g', goldCable,
				'#', advancedCircuit);

	}

}
