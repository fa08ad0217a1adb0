// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private record Handler(Listener listener, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    /** Registers each method of the listener's class that is marked @EventHandler and takes one event. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            final Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && params.length == 1
                    && Event.class.isAssignableFrom(params[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method));
            }
        }
    }

    /** Calls every handler that takes this event; one that throws is logged and the others still run. */
    public void callEvent(Event event) {
        for (Handler handler : List.copyOf(handlers)) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(),
                        e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }
}
