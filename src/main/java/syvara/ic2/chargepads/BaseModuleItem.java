package syvara.ic2.chargepads;

import com.google.common.collect.Lists;

import java.util.List;

import unnamed.wk;

/** Base for module items; every instance is kept so all their recipes can be
 * registered at once. */
public abstract class BaseModuleItem extends wk {
	
	/**
	 * Every constructed instance is added, so registerAllRecipes must run after all module items
	 * exist.
	 */
	private static List<BaseModuleItem> allModules = Lists.newArrayList();

	public BaseModuleItem(int id) {
		super(id);
		allModules.add(this);
	}

	/**
	 * Calling this twice would register every recipe twice.
	 */
	public static void registerAllRecipes() {
		for (BaseModuleItem module : allModules) {
			module.registerRecipes();
		}
	}

	protected abstract void registerRecipes();

}
