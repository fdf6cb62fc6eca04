/*
 * Drives the plugin through the stub server with scripted stdin, naming only "op" as operator, and
 * checks the stdout transcript: op mutes chat, guest chat is blocked, op chat still prints.
 */
package me.valdevan.GlobalMute;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	@Test
	public void mutesChatForPlayersWithoutBypass() throws Exception {
		// Starts without a config file, so one left by an earlier run cannot change what the
		// plugin loads.
		new File("plugins/GlobalMute/config.yml").delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream("op /globalmute on\nguest hi\nop hi\n".getBytes()));
		Server.main(new String[] {"op"});
		assertEquals("[GlobalMute] GlobalMute by sampleauthor/otherauthor enabled!\n[op] \u00a7a[GlobalMute] Chat Muted!\n[guest] \u00a7c[GlobalMute] The global chat is muted!\n<op> hi\n[GlobalMute] GlobalMute disabled. Thanks for using!\n", out.toString("UTF-8"));
	}
}
