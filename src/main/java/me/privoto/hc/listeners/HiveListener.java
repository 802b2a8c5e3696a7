/*
 * Handles an empty main-hand right-click on a bee nest or beehive. It reads the hive's bee count
 * from the tile state and its honey level from the block data. It then either opens a
 * HiveInventory or sends the configured check message, depending on the "Use GUI" setting.
 */
package me.privoto.hc.listeners;

import me.privoto.hc.HiveChecker;
import me.privoto.hc.inventories.HiveInventory;

import org.bukkit.Material;
import org.bukkit.block.Beehive;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class HiveListener implements Listener {

	/**
	 * HIGHEST with ignoreCancelled runs after most other handlers and skips events they already
	 * cancelled.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerInteract(PlayerInteractEvent event) {
		if (!event.hasBlock()) return;

		final Action action = event.getAction();
		if (!action.equals(Action.RIGHT_CLICK_BLOCK)) return;

		final EquipmentSlot hand = event.getHand();
		// A right-click can fire once per hand, so ignoring the off hand and a null hand keeps it
		// to one check per click.
		if (hand == null || hand.equals(EquipmentSlot.OFF_HAND)) return;

		final Block block = event.getClickedBlock();
		final Material blockType = block.getType();
		if (!(blockType.equals(Material.BEE_NEST) || blockType.equals(Material.BEEHIVE))) return;

		final ItemStack item = event.getItem();
		// Only an empty hand triggers the check, so clicks made while holding an item are left to
		// normal handling.
		if (item != null) return;

		final Player player = event.getPlayer();
		// The permission is only required when "Use Permissions" is true.
		if (HiveChecker.getInstance().getConfig().getBoolean("Use Permissions") && !player.hasPermission("hivechecker.use")) return;

		final Beehive hive = (Beehive) block.getState();
		final int amountOfBees = hive.getEntityCount();
		// The honey level comes from the block data's Beehive type, a different interface from the
		// tile state above, hence the full name.
		final int amountOfHoney = ((org.bukkit.block.data.type.Beehive) hive.getBlockData()).getHoneyLevel();

		if (HiveChecker.getInstance().getConfig().getBoolean("Use GUI")) {
			new HiveInventory(player, amountOfBees, amountOfHoney, block);
		} else {
			HiveChecker.getInstance().getStringHelper().tellPlayer(player, HiveChecker.getInstance().getConfig().getString("Check Message").replace("%bees%", Integer.toString(amountOfBees)).replace("%honey%", Integer.toString(amountOfHoney)));
		}
	}

}
