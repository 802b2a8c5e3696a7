// Stand-in for Bukkit's PluginManager: loads plugins and calls their event handlers.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(Plugin plugin, Listener listener, Method method, EventHandler settings) {}

	private final List<Handler> handlers = new ArrayList<>();

	// A jar or a class folder; its data folder sits beside it
	public Plugin loadPlugin(File file) throws Exception {
		final URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		final PluginDescriptionFile description = new PluginDescriptionFile(new InputStreamReader(loader.getResourceAsStream("plugin.yml")));
		final JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(file.getParentFile(), description.getName()), loader);
		return plugin;
	}

	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(true);
	}

	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		handlers.removeIf(handler -> handler.plugin == plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found here, whereas Bukkit's loader also takes the listener's
		// own non-public handler methods.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Handler(plugin, listener, method, method.getAnnotation(EventHandler.class)));
			}
		}
		// Kept in priority order
		handlers.sort(Comparator.comparing(handler -> handler.settings.priority()));
	}

	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event) && !(handler.settings.ignoreCancelled() && event.isCancelled())) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException exception) {
					// An exception from a handler stops the call here, while Bukkit logs it and
					// goes on to the next handler.
					throw new IllegalStateException(exception);
				}
			}
		}
	}
}
