/*
 * Provides a paid, rate-limited /megafone broadcast command. On enable it looks up a Vault Economy
 * provider into a static field and writes the default config. Each command run checks that the
 * sender is a player with the configured permission, charges the configured price and broadcasts
 * the formatted text. It then puts the player in a shared delay list, which a scheduled task
 * empties after the configured delay.
 */
package me.galriRel.ECMegafone;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin do Megafone
 */

public class Main extends JavaPlugin {

	// ArrayList que possui os jogadores que estão de Delay
	public static ArrayList<Player> dly = new ArrayList<Player>();

	/**
	 * Stays null when no economy provider is registered, and onCommand then refuses every megafone
	 * use as unpaid.
	 */
	public static Economy economy = null;

	// Função que é executado quando o servidor é ligado ou dar o /reload
	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§6[ECMegafone] §fPlugin habilitado com sucesso");
		Bukkit.getConsoleSender().sendMessage("§6[ECMegafone] §fPlugin by §6AutorExemplo");
		Bukkit.getConsoleSender().sendMessage("§6[ECMegafone] §fVersao §61.0");
		this.setupEconomy();
		this.saveDefaultConfig();
	}

	// Função que é executado quando o servidor é desligado completamente ou dar
	// o /reload
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§6[ECMegafone] §fPlugin desabilitado com sucesso");
		Bukkit.getConsoleSender().sendMessage("§6[ECMegafone] §fPlugin by §5AutorExemplo");
		Bukkit.getConsoleSender().sendMessage("§6[ECMegafone] §fVersao §41.0");
	}

	/**
	 * Função que carrega a API Economy
	 */
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager()
				.getRegistration(Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
			Bukkit.getConsoleSender().sendMessage("§6[ECMegafone] §fVault encontrado!");
		}

		// Returns whether a provider was found, though onEnable ignores the result.
		return (economy != null);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cEsse comando so pode ser usado dentro do jogo");
				return true;
			} else {
				Player p = (Player) sender;
				if (cmd.getName().equalsIgnoreCase("megafone")) {
					if (p.hasPermission(this.getConfig().getString("Permissao"))) {
						if (args.length == 0) {
							p.sendMessage(this.getConfig().getString("Erro").replace("&", "§"));
							return true;
						}
						// Joins the arguments with single spaces, so ["ola", "mundo"] becomes "ola
						// mundo".
						String texto = "";
						for (int i = 0; i < args.length; i++) {
							if (!texto.isEmpty()) {
								texto += " ";
							}
							texto += args[i];
						}

						// The cooldown is checked before charging, so a waiting player is not
						// charged.
						if (!dly.contains(p)) {
							EconomyResponse pagamento = economy == null ? null : economy.withdrawPlayer(p.getName(),
									this.getConfig().getInt("Preco"));
							// A null response, meaning no economy, is treated the same as a failed
							// withdrawal.
							if (pagamento == null || !pagamento.transactionSuccess()) {
								p.sendMessage("§cVoce nao tem dinheiro suficiente para usar o megafone");
								return true;
							}
							dly.add(p);
							Bukkit.broadcastMessage(" ");
							// The & to § swap runs before @msg is inserted, so an & typed by the
							// player stays literal instead of becoming a color code.
							Bukkit.broadcastMessage(this.getConfig().getString("Messages.MegafoneSuccess").replace("&", "§")
									.replace("@msg", texto).replace("@jogador", p.getName())
									.replaceAll(">>", "»").replaceAll("<<", "«"));
							Bukkit.broadcastMessage(" ");
							Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
								@Override
								public void run() {
									dly.remove(p);
								}
							}, this.getConfig().getInt("Delay") * 20L);
						} else {
							p.sendMessage(this.getConfig().getString("Aguarde").replace("&", "§"));
						}
						return true;
					}
				}
				// Reached both when the permission check fails and when the command name is not
				// megafone.
				p.sendMessage(this.getConfig().getString("Sem_Permissao").replaceAll("&", "§"));
				return true;
			}
	}

}
