package me.privoto.hc.utils;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadHelper {

	// Placeholders: the bee head art can't be had here
	private static final String[] HEADS_BASE64 = {
		"eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvcGxhY2Vob2xkZXIxIn19fQ==",
		"eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvcGxhY2Vob2xkZXIyIn19fQ=="
	};

	public ItemStack createSkull(String name, String base64) {
		final ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
		final SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skullMeta.setDisplayName(name);

		// Bukkit 1.15 has no API for head textures, so the profile goes into the meta's field
		final GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(base64.getBytes()), null);
		profile.getProperties().put("textures", new Property("textures", base64));
		try {
			final Field profileField = skullMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(skullMeta, profile);
		} catch (ReflectiveOperationException exception) {
			// Without the field the head keeps the default skin
		}

		skull.setItemMeta(skullMeta);
		return skull;
	}

	// A null random means no seed is in use
	public String getRandomHeadBase64(Random random) {
		return HEADS_BASE64[(random == null ? new Random() : random).nextInt(HEADS_BASE64.length)];
	}

}
