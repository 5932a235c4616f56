/*
 * Runs the stub server's main with a scripted stdin session of megafone commands and checks the
 * captured UTF-8 stdout for each expected broadcast and error message, including the enable and
 * disable notices.
 */
package me.galriRel.ECMegafone;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

	@Test
	public void megafone() throws Exception {
		System.setIn(new ByteArrayInputStream(
				"Ana megafone ola mundo\nAna megafone x\nBia megafone x\nCid megafone x\nconsole megafone x\nAna megafone"
						.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Cid has no balance, so his stub Player gets no permission.
		Server.main(new String[] { "Ana=150", "Bia=50" });
		String printed = out.toString("UTF-8");
		for (String line : new String[] { "habilitado", " \n§6[Megafone] §fAna §6» §fola mundo\n \n",
				"[Ana] §cAguarde", "[Bia] §cVoce nao tem dinheiro", "[Cid] §cVoce nao tem permissao", "§cEsse comando",
				"[Ana] §cUse", "desabilitado" }) {
			assertTrue(line, printed.contains(line));
		}
		// A line containing "] /" would mean a player's command made onCommand return false.
		assertTrue(!printed.contains("] /"));
	}
}
