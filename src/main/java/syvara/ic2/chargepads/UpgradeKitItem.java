/*
 * Defines the upgrade kit item, whose metadata subtypes come from UpgradeKit. Using a kit on a
 * charge pad of the matching tier replaces the pad with the next tier up. It copies the stored
 * energy and the contained stacks, may shock the player if the pad is active, and drops any stacks
 * the new pad cannot hold. The static registerRecipes is not called through BaseModuleItem, so it
 * has to be invoked separately.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.Items;
import ic2.api.recipe.Recipes;

import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.aab;
import unnamed.aqp;
import unnamed.bs;
import unnamed.kx;
import unnamed.lx;
import unnamed.ly;
import unnamed.rh;
import unnamed.sq;
import unnamed.ve;
import unnamed.wk;
import unnamed.wm;
import unnamed.wx;

public class UpgradeKitItem extends wk {
	
	/**
	 * Only used to scatter the positions and velocities of dropped items.
	 */
	private Random random = new Random();

	public UpgradeKitItem(int id) {
		super(id);
		e(0);
		d(4); //Max stack size
		a(true); //Has sub-items
		a(ChargePadsMod.creativeTab);
		b("upgradeKit");
		
		LanguageRegistry registry = LanguageRegistry.instance();
		for (UpgradeKit kit : UpgradeKit.values()) {
			registry.addStringLocalization(String.format("upgradeKit.%s.name", kit.name()),
					"en_US", kit.displayName);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public lx a_(int meta) { return UpgradeKit.getIcon(meta); }
	
	public String d(wm stack) {
		return String.format("upgradeKit.%s", UpgradeKit.getName(stack.k()));
	}
	
	@SideOnly(Side.CLIENT)
	public wx f(wm stack) { return UpgradeKit.getRarity(stack.k()); }
	
	@SideOnly(Side.CLIENT)
	public void a(int meta, ve creativeTab, List list) {
		for (UpgradeKit kit : UpgradeKit.values()) {
			if (!kit.equals(UpgradeKit.UNKNOWN)) {
				list.add(new wm(this, 1, kit.ordinal()));
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void a(ly iconRegister) {
		for (UpgradeKit kit : UpgradeKit.values()) {
			kit.setIcon(iconRegister.a("chargepads:".concat(kit.unlocalizedName)));
		}
	}
	
	/**
	 * Returning false leaves the click to other handlers. Returning true ends it, whether or not
	 * an upgrade happened.
	 */
	public boolean onItemUseFirst(wm stack, sq player, aab world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (stack.k() == UpgradeKit.MFS.ordinal()) return false;
		
		// Unless upgradeAnySide is set, only clicks on the bottom face are allowed. A click on any
		// other face is consumed, and the message is shown only when world.I is true.
		if (!ChargePadsMod.upgradeAnySide && ForgeDirection.getOrientation(side) != ForgeDirection.DOWN) {
			if (world.I) player.a("\u00a77\u00a7l[\u00a76\u00a7lPNX\u00a77\u00a7l] \u00a7fVocê deve usar isso na parte inferior da placa de carga.");
			return true;
		}
		
		aqp tile = world.r(x, y, z);
		if (!(tile instanceof AbstractChargePad)) return false;
		AbstractChargePad pad = (AbstractChargePad)tile;
		int ordinal;
		
		// Each kit raises the pad exactly one tier: LV to MV, MV to HV, HV to EV. A kit on a pad
		// of the wrong tier, such as LAPOTRONIC on an LV pad, consumes the click and changes
		// nothing, and UNKNOWN falls to false.
		switch (UpgradeKit.fromMeta(stack.k())) {
		case CRYSTALIZOR:
			if (pad.getPadType() != ChargePadTier.LV) return true;
			ordinal = ChargePadTier.MV.ordinal();
			break;
		case LAPOTRONIC:
			if (pad.getPadType() != ChargePadTier.MV) return true;
			ordinal = ChargePadTier.HV.ordinal();
			break;
		case FISSION:
			if (pad.getPadType() != ChargePadTier.HV) return true;
			ordinal = ChargePadTier.EV.ordinal();
			break;
		default:
			return false;
		}
		
		if (world.I) return false; //Client side this is as far as we go. It's the server's job to do the actual swapping.
		
		//Store these away in case we have to put them back
		int storage = pad.getStorage();
		// Pads above tier 1 have slots 1 and 2 kept in place.
		int extraSlots = pad.getTier() > 1 ? 1 : 0;
		// This is the old pad's slot count, used as the size of the saved array and as the bound
		// when copying stacks out.
		int slotCount = pad.j_();
		
		//Check for upgrade zap
		if (ChargePadsMod.enableUpgradeZap) {
			int meta = world.h(x, y, z);
			if (ChargePadTier.isActive(meta)) { //If we're active
				// The zap only happens when the pad is in its active state.
				int damage = kx.f(ChargePadTier.getPowerOut(meta, storage) * ChargePadsMod.upgradeZapModifier);
				//Minimum damage grows with the tier
				int shockDamage = Math.max(2 * (1 + ChargePadTier.tierIndex(meta)), damage);
				player.a("\u00a77\u00a7l[\u00a76\u00a7lPNX\u00a77\u00a7l] \u00a7fA placa está ativa e eletrocuta você!");
				player.a(PadDamageSource.shock, shockDamage);
			}
		}
		
		//Save the contents
		wm[] stacks = new wm[slotCount];
		// The stacks are read before the tile is replaced, because the old tile entity is gone
		// afterwards.
		for (int slot = 0; slot < slotCount; slot++) stacks[slot] = pad.b(slot);
		
		//Swap tile entities
		world.f(x, y, z, ChargePadsMod.chargePadBlock.cz, ordinal, 2);
		// The cast assumes the tile at this position is now a charge pad. The stored energy is set
		// on it before the second world.f call.
		AbstractChargePad newPad = (AbstractChargePad)world.r(x, y, z);
		newPad.setStorage(storage);
		world.f(x, y, z, ChargePadsMod.chargePadBlock.cz);
		
		//Restore contents
		//Always put item input/charge slot items in slot 0
		if (stacks[0] != null) {
			newPad.a(0, stacks[0]);
			stacks[0] = null;
		}
		//Pads with extra slots keep slots 1 and 2
		if (extraSlots != 0) {
			if (stacks[1] != null) {
				newPad.a(1, stacks[1]);
				stacks[1] = null;
			}
			if (stacks[2] != null) {
				newPad.a(2, stacks[2]);
				stacks[2] = null;
			}
		}
		//Move the remaining stacks into the new pad's free slots
		int targetSlot = newPad.getTier() > 1 ? 3 : 1;
		int newSlotCount = newPad.j_();
		int srcSlot = extraSlots != 0 ? 3 : 1;
		// The loop stops at whichever runs out first. Each moved entry is set to null, so only the
		// stacks that did not fit are left for dropItems.
		while (srcSlot < slotCount && targetSlot < newSlotCount) {
			newPad.a(targetSlot++, stacks[srcSlot]);
			stacks[srcSlot++] = null;
		}
		//Drop anything remaining
		dropItems(world, x, y, z, stacks);
		
		// The kit is used up unless player.ce.d is set.
		if (!player.ce.d) --stack.a;
		return true;
	}
	
	private void dropItems(aab world, int x, int y, int z, wm[] stacks) {
		// Null entries are skipped, so only the slots still holding a stack after the transfer are
		// spawned.
		for (int stackIndex = 0; stackIndex < stacks.length; stackIndex++) {
			wm stack = stacks[stackIndex];
			if (stack != null) {
				double offX = random.nextFloat() * 0.8F + 0.1F;
				double offY = random.nextFloat() * 0.8F + 0.1F;
				//Invert offset when upgraded underneath
				if (!ChargePadsMod.upgradeAnySide) offY = -offY;
				double offZ = random.nextFloat() * 0.8F + 0.1F;

				while (stack.a > 0) {
					//Limit stack to chunk sizes
					int count = random.nextInt(9) + 8;
					if (count > stack.a) count = stack.a;
					stack.a -= count;

					rh item = new rh(world,
							offX + x,
							offY + y,
							offZ + z,
							new wm(stack.c, count, stack.k()));
					//Add a random velocity
					float vel = 0.05F;
					item.x = (float)random.nextGaussian() * vel;
					item.y = (float)random.nextGaussian() * vel + 0.2F;
					item.z = (float)random.nextGaussian() * vel;
					//Upright velocity when upgraded underneath
					if (!ChargePadsMod.upgradeAnySide) item.y = -item.y;
					//Copy the item's tag data
					if (stack.p()) {
						item.d().d((bs)stack.q().b());
					}

					world.d(item);
				}
			}
		}
	}
	
	/**
	 * The kits form a chain: CRYSTALIZOR comes from an MFE unit, MFS comes from parts or from an
	 * MFS unit, LAPOTRONIC consumes an MFS kit, and FISSION needs a nuclear reactor.
	 */
	public static void registerRecipes() {
		Recipes.advRecipes.addRecipe(UpgradeKit.CRYSTALIZOR.createStack(1),
				"W", "*", "#",
				'W', Items.getItem("electricWrench"),
				'*', Items.getItem("electronicCircuit"),
				'#', Items.getItem("mfeUnit"));
		Recipes.advRecipes.addRecipe(UpgradeKit.MFS.createStack(1),
				"O*O", "OYO", "O#O",
				'Y', Items.getItem("wrench"),
				'*', Items.getItem("advancedCircuit"),
				'O', Items.getItem("lapotronCrystal"),
				'#', Items.getItem("advancedMachine"));
		Recipes.advRecipes.addRecipe(UpgradeKit.MFS.createStack(1), //Secondary recipe from an MFS unit
				"Y", "M",
				'Y', Items.getItem("wrench"),
				'M', Items.getItem("mfsUnit"));
		Recipes.advRecipes.addRecipe(UpgradeKit.LAPOTRONIC.createStack(1),
				"*W*", "@#@",
				'#', UpgradeKit.MFS.createStack(1),
				'*', Items.getItem("advancedCircuit"),
				'@', Items.getItem("carbonPlate"),
				'W', Items.getItem("electricWrench"));
		Recipes.advRecipes.addRecipe(UpgradeKit.FISSION.createStack(1),
				"#W#", "tNt",
				'#', Items.getItem("iridiumPlate"),
				'N', Items.getItem("nuclearReactor"),
				't', Items.getItem("chillingTerraformerBlueprint"),
				'W', Items.getItem("electricWrench"));
		
		// These shapeless recipes let a pad be upgraded in the crafting grid as well, combining a
		// pad one tier lower with the matching kit. Unlike an upgrade done in the world, crafting
		// carries no stored energy or contents across.
		Recipes.advRecipes.addShapelessRecipe(
				new wm(ChargePadsMod.chargePadBlock, 1, ChargePadTier.MV.ordinal()),
				new wm(ChargePadsMod.chargePadBlock, 1, ChargePadTier.LV.ordinal()),
				UpgradeKit.CRYSTALIZOR.createStack(1));
		Recipes.advRecipes.addShapelessRecipe(
				new wm(ChargePadsMod.chargePadBlock, 1, ChargePadTier.HV.ordinal()),
				new wm(ChargePadsMod.chargePadBlock, 1, ChargePadTier.MV.ordinal()),
				UpgradeKit.LAPOTRONIC.createStack(1));
		Recipes.advRecipes.addShapelessRecipe(
				new wm(ChargePadsMod.chargePadBlock, 1, ChargePadTier.EV.ordinal()),
				new wm(ChargePadsMod.chargePadBlock, 1, ChargePadTier.HV.ordinal()),
				UpgradeKit.FISSION.createStack(1));
	}

}
