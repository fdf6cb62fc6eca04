/*
 * Keeps one server-wide mute flag in memory. Players with globalmute.mute switch it with the
 * command's on and off arguments, and the chat listener reads it to cancel messages. On enable,
 * default reply texts are written into the config under Messages keys, and the class registers
 * itself as the event listener. Every reply is then read back from the config by key. The flag
 * starts false on each load and is never saved.
 */
package me.valdevan.GlobalMute;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	// What does it all do?
	// Well, in short, the plugin makes it so users can share a 'global mute' option, making it so everyone with globalmute.bypass can talk freely and people without can't.
	// That's pretty much it.
	
	Boolean muted = false;
	String consoleprefix = "[GlobalMute] ";

	public void onEnable() {
		loadConfiguration();
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println(consoleprefix + "GlobalMute by sampleauthor/otherauthor enabled!");
	}

	public void onDisable() {
		System.out.println(consoleprefix + "GlobalMute disabled. Thanks for using!");
	}
	public void loadConfiguration() 
	{
		String noperms = "Messages.NoMutePerms";
		getConfig().addDefault(noperms, "[GlobalMute] You cannot global mute!");
		String muted = "Messages.ChatMuted";
		getConfig().addDefault(muted, "[GlobalMute] Chat Muted!");
		String unmuted = "Messages.ChatUnmuted";
		getConfig().addDefault(unmuted, "[GlobalMute] Chat Unmuted!");
		String alreadymuted = "Messages.ChatAlreadyMuted";
		getConfig().addDefault(alreadymuted, "[GlobalMute] The chat is already muted!");
		String notmuted = "Messages.ChatNotMuted";
		getConfig().addDefault(notmuted, "[GlobalMute] The chat was not muted!");
		String NeedArg = "Messages.NeedArg";
		getConfig().addDefault(NeedArg, "[GlobalMute] This command requires an argument! Arguments: on / off");
		String UnknownArg = "Messages.UnknownArg";
		getConfig().addDefault(UnknownArg, "[GlobalMute] Unknown Argument!");
		String CantTalk = "Messages.CantTalk";
		getConfig().addDefault(CantTalk, "[GlobalMute] The global chat is muted!");
		// Copying defaults puts any missing keys into the loaded config so saveConfig writes them
		// to the file, while keys the server owner already set keep their values.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
		if (alias.equalsIgnoreCase("globalmute")) 
		{
			// The console check comes before the permission check, so the console always gets this
			// fixed text rather than a config message.
			if (!(sender instanceof Player)) {
				sender.sendMessage("This command may not be sent from the console.");
			} else if (sender.hasPermission("globalmute.mute")) 
			{
				// This check must come before reading args[0]; an empty array would otherwise
				// throw.
				if(args.length == 0)
				{
					sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.NeedArg"));
				}
				else if(args[0].equalsIgnoreCase("on")) 
				{
					if(muted == true)
					{
						sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.ChatAlreadyMuted"));
					}
					else
					{
						muted = true;
						sender.sendMessage(ChatColor.GREEN + getConfig().getString("Messages.ChatMuted"));
					}
				} 
				else if (args[0].equalsIgnoreCase("off"))
				{
					if(muted == false)
					{
						sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.ChatNotMuted"));
					}
					else
					{
						muted = false;
						sender.sendMessage(ChatColor.GREEN + getConfig().getString("Messages.ChatUnmuted"));
					}
				}
				else
				{
					sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.UnknownArg"));
				}
			} 
			else 
			{
				sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.NoMutePerms"));
			}
		}
		// Returns true on every path, including aliases other than globalmute, so Bukkit never
		// prints the command's usage text.
		return true;
	}
	@EventHandler
	public void playerChat(AsyncPlayerChatEvent e)
	{
		Player player = e.getPlayer();
		if(muted == true)
		{
			// Messages starting with a slash pass even while muted.
			if(!e.getMessage().startsWith("/")) 
			{
				if(!player.hasPermission("globalmute.bypass"))
				{
					// Only players without globalmute.bypass are cancelled and sent the CantTalk
					// text.
					e.setCancelled(true);
					player.sendMessage(ChatColor.RED + getConfig().getString("Messages.CantTalk"));
				}
			}
		}
	}

}
