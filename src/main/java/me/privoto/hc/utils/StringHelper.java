/*
 * Translates '&'-prefixed color codes into chat formatting before text goes to the plugin log or a
 * player, and renders a nanosecond duration as whole milliseconds.
 */
package me.privoto.hc.utils;

import java.util.logging.Level;

import me.privoto.hc.HiveChecker;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class StringHelper {

	public String colorize(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	public void tellConsole(Level level, String... messages) {
		for (String message : messages) {
			// Each message becomes its own log record at the given level.
			HiveChecker.getInstance().getLogger().log(level, colorize(message));
		}
	}

	public void tellPlayer(Player player, String message) {
		player.sendMessage(colorize(message));
	}

	public String nanosToMillis(long nanos) {
		// Integer division truncates, so 1999999 ns yields "1".
		return Long.toString(nanos / 1000000);
	}

}
