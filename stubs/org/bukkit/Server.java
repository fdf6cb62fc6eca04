// Bukkit server stand-in, the start: reads "<sender> <text>" lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Scanner;
import me.valdevan.GlobalMute.Main;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Server {
	Listener listener;

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Object plugin) {
		// Keeps only the last listener, unlike Bukkit, which delivers events to every registered
		// listener.
		this.listener = listener;
	}

	public static void main(String[] args) throws Exception {
		Main plugin = new Main();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] line = in.nextLine().split(" ", 2);
			String name = line[0], text = line[1];
			CommandSender sender = name.equals("console") ? new CommandSender(name, true) : new Player(name, Arrays.asList(args).contains(name));
			if (sender instanceof Player && !text.startsWith("/")) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, text);
				Listener listener = plugin.getServer().listener;
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) {
						// Calls every annotated method with this chat event, whereas Bukkit
						// matches handlers by parameter type.
						method.invoke(listener, event);
					}
				}
				if (!event.cancelled) {
					System.out.println("<" + name + "> " + text);
				}
			} else {
				String[] words = text.replaceFirst("^/", "").split(" ");
				plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
