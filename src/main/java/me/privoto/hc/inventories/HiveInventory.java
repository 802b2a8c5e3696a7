/*
 * Builds and shows a dispenser-type (3x3, nine slot) view of one hive for one player. The
 * constructor sets the fields, then creates the inventory with a configured title, stocks it and
 * opens it. That order matters because stocking writes into the inventory and opening registers
 * this object in the plugin's open-views list. Stocking places one bee head per bee, an optional
 * evacuate pane in slot 4, optional orange honey panes and black filler panes. In random order,
 * slots are drawn from a shrinking list of free indices, and with seeds on, a long stored on the
 * hive block seeds the shared Random.
 */
package me.privoto.hc.inventories;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.privoto.hc.HiveChecker;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.TileState;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class HiveInventory {

	/**
	 * Shared by all views. It is reseeded per hive when seeds are on; otherwise it continues its
	 * sequence from earlier views.
	 */
	private static final Random RANDOM = new Random();

	private final Player player;

	private final int bees;

	private final int honey;

	/**
	 * Kept so the click listener can release the bees from this block.
	 */
	private final Block hive;

	public Block getHive() {
		return hive;
	}

	/**
	 * Assigned in createInventory, which the constructor runs before stocking and opening use it.
	 */
	private Inventory inventory;

	public Inventory getInventory() {
		return inventory;
	}

	public HiveInventory(Player player, int bees, int honey, Block hive) {
		this.player = player;
		this.bees = bees;
		this.honey = honey;
		this.hive = hive;

		createInventory();
		stockInventory();
		openInventory();
	}

	private void createInventory() {
		// The %honey% and %bees% placeholders are replaced with the counts before colorizing, e.g.
		// a title "Bees: %bees%" with 3 bees becomes "Bees: 3".
		inventory = Bukkit.createInventory(null, InventoryType.DISPENSER, HiveChecker.getInstance().getStringHelper().colorize(HiveChecker.getInstance().getConfig().getString("GUI Title").replace("%honey%", Integer.toString(honey)).replace("%bees%", Integer.toString(bees))));
	}

	private void stockInventory() {
		if (HiveChecker.getInstance().getConfig().getBoolean("GUI Random Order")) {
			if (HiveChecker.getInstance().getConfig().getBoolean("GUI Uses Seeds")) {
				// The cast relies on the block being a beehive or bee nest, whose states are
				// TileStates; HiveListener only opens views for those.
				TileState tileState = (TileState) hive.getState();
				long seed = 0L;
				// The first view of a hive creates and stores a seed, and later views read it
				// back. The same counts then make the same draws, so the same heads land in the
				// same slots.
				if (tileState.getPersistentDataContainer().has(HiveChecker.getHiveNameSpaceSeed(), PersistentDataType.LONG)) {
					seed = tileState.getPersistentDataContainer().get(HiveChecker.getHiveNameSpaceSeed(), PersistentDataType.LONG);
				} else {
					seed = new Random().nextLong();
					tileState.getPersistentDataContainer().set(HiveChecker.getHiveNameSpaceSeed(), PersistentDataType.LONG, seed);
					// update() writes the changed state back to the block; without it the stored
					// seed would not persist.
					tileState.update();
				}
				RANDOM.setSeed(seed);
			}

			// Free slot indices 0 to size-1, minus slot 4 when the evacuate button is on. Each
			// placement removes its slot, so no slot is used twice.
			List<Integer> availableSlots = new ArrayList<>();
			for (int index = 0; index < inventory.getSize(); index++) {
				availableSlots.add(index);
				if (HiveChecker.getInstance().getConfig().getBoolean("GUI Evacuate Button")) {
					// The Integer overload removes the value 4, not the element at index 4.
					availableSlots.remove(Integer.valueOf(4));
				}
			}

			if (HiveChecker.getInstance().getConfig().getBoolean("GUI Evacuate Button")) {
				final ItemStack evacuateItemStack = new ItemStack(Material.RED_STAINED_GLASS_PANE);
				final ItemMeta evacuateItemStackMeta = evacuateItemStack.getItemMeta();
				evacuateItemStackMeta.setDisplayName(HiveChecker.getInstance().getStringHelper().colorize(HiveChecker.getInstance().getConfig().getString("GUI Item Name Evacuate")));
				evacuateItemStack.setItemMeta(evacuateItemStackMeta);
				inventory.setItem(4, evacuateItemStack);
			}

			for (int index = 0; index < bees; index++) {
				// Picks a random position in the free list. For example, with free list
				// [0,1,2,3,5,6,7,8], nextInt(8)=4 gives slot 5. The list must not be empty, since
				// nextInt(0) throws IllegalArgumentException.
				final int randomSlot = availableSlots.get(RANDOM.nextInt(availableSlots.size()));
				final ItemStack itemStack = HiveChecker.getInstance().getHeadHelper().createSkull(HiveChecker.getInstance().getStringHelper().colorize(HiveChecker.getInstance().getConfig().getString("GUI Item Name Bee")), HiveChecker.getInstance().getHeadHelper().getRandomHeadBase64(RANDOM));
				inventory.setItem(randomSlot, itemStack);
				availableSlots.remove(Integer.valueOf(randomSlot));
			}

			if (HiveChecker.getInstance().getConfig().getBoolean("GUI Display Honey")) {
				for (int index = 0; index < honey; index++) {
					final int randomSlot = availableSlots.get(RANDOM.nextInt(availableSlots.size()));
					final ItemStack itemStack = new ItemStack(Material.ORANGE_STAINED_GLASS_PANE);
					final ItemMeta itemStackMeta = itemStack.getItemMeta();
					itemStackMeta.setDisplayName(HiveChecker.getInstance().getStringHelper().colorize(HiveChecker.getInstance().getConfig().getString("GUI Item Name Honey")));
					itemStack.setItemMeta(itemStackMeta);
					inventory.setItem(randomSlot, itemStack);
					availableSlots.remove(Integer.valueOf(randomSlot));
				}

				// Runs after all placements, so only slots still empty get a blank-named black
				// pane; the evacuate slot is already filled.
				for (int index = 0; index < inventory.getSize(); index++) {
					if (inventory.getItem(index) == null) {
						final ItemStack itemStack = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
						final ItemMeta itemStackMeta = itemStack.getItemMeta();
						itemStackMeta.setDisplayName(" ");
						itemStack.setItemMeta(itemStackMeta);
						inventory.setItem(index, itemStack);
					}
				}
			}
		} else {
			// In fixed order, bees fill slots from 0 upward, and slot 4 is left for the button
			// when it is on.
			for (int index = 0; index < bees; index++) {
				if (index == 4 && HiveChecker.getInstance().getConfig().getBoolean("GUI Evacuate Button")) {
					continue;
				}

				// Passes null instead of the shared Random, so head choice is not tied to any seed
				// here.
				final ItemStack itemStack = HiveChecker.getInstance().getHeadHelper().createSkull(HiveChecker.getInstance().getStringHelper().colorize(HiveChecker.getInstance().getConfig().getString("GUI Item Name Bee")), HiveChecker.getInstance().getHeadHelper().getRandomHeadBase64(null));
				inventory.setItem(index, itemStack);
			}

			if (HiveChecker.getInstance().getConfig().getBoolean("GUI Evacuate Button")) {
				final ItemStack evacuateItemStack = new ItemStack(Material.RED_STAINED_GLASS_PANE);
				final ItemMeta evacuateItemStackMeta = evacuateItemStack.getItemMeta();
				evacuateItemStackMeta.setDisplayName(HiveChecker.getInstance().getStringHelper().colorize(HiveChecker.getInstance().getConfig().getString("GUI Item Name Evacuate")));
				evacuateItemStack.setItemMeta(evacuateItemStackMeta);
				inventory.setItem(4, evacuateItemStack);
			}

			if (HiveChecker.getInstance().getConfig().getBoolean("GUI Display Honey")) {
				// Honey panes follow the bees at slots bees to bees+honey-1. A pane that would
				// land on slot 4 while the button is on goes to slot honey+bees instead. E.g. with
				// 2 bees and 3 honey, indices 2, 3 and 4 fill slots 2, 3 and 5.
				for (int index = bees; index < honey + bees; index++) {
					final ItemStack itemStack = new ItemStack(Material.ORANGE_STAINED_GLASS_PANE);
					final ItemMeta itemStackMeta = itemStack.getItemMeta();
					itemStackMeta.setDisplayName(HiveChecker.getInstance().getStringHelper().colorize(HiveChecker.getInstance().getConfig().getString("GUI Item Name Honey")));
					itemStack.setItemMeta(itemStackMeta);
					if (index == 4 && HiveChecker.getInstance().getConfig().getBoolean("GUI Evacuate Button")) {
						inventory.setItem(honey + bees, itemStack);
					} else {
						inventory.setItem(index, itemStack);
					}
				}

				for (int index = 0; index < inventory.getSize(); index++) {
					// Slot 4 is skipped when the button is on, because it already holds the
					// button.
					if (index == 4 && HiveChecker.getInstance().getConfig().getBoolean("GUI Evacuate Button")) {
						continue;
					}

					if (inventory.getItem(index) == null) {
						final ItemStack itemStack = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
						final ItemMeta itemStackMeta = itemStack.getItemMeta();
						itemStackMeta.setDisplayName(" ");
						itemStack.setItemMeta(itemStackMeta);
						inventory.setItem(index, itemStack);
					}
				}
			}
		}
	}

	private void openInventory() {
		player.openInventory(inventory);
		// Registering lets InventoryListener match later clicks and closes to this view.
		HiveChecker.getInstance().getOpenInventories().add(this);
	}
}
