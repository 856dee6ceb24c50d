// Stand-in for Bukkit's PluginManager, not the real API: calls the listeners' event handlers in registration order.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods count here, where Bukkit also takes non-public declared ones; the
		// plugin argument is ignored.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(new Object[] { listener, method });
		}
	}

	/** A handler that throws is reported, and the others still run, as on a server. */
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler[0].getClass().getName(), e.getCause()).printStackTrace();
				}
			}
		}
	}
}
