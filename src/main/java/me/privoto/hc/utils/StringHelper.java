package me.privoto.hc.utils;

import java.util.logging.Level;

import me.privoto.hc.HiveChecker;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ChatUtils {

    /**
     * An '&' followed by a valid color or format code becomes Bukkit's section-sign code; other
     * text stays unchanged.
     */
    public static String colorize(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static void tellConsole(String message) {
        HiveChecker.Instance.getLogger().log(Level.INFO, ChatUtils.colorize(message));
    }

    public static void tell(CommandSender sender, String message) {
        sender.sendMessage(ChatUtils.colorize(message));
    }

}
