// Stand-in for Vault's EconomyResponse.
package net.milkbowl.vault.economy;

public interface EconomyResponse {
	boolean transactionSuccess();
}
