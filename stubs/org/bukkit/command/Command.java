// Stand-in for a Bukkit command: the usage text from plugin.yml and the executor that the plugin sets.
package org.bukkit.command;

public class Command {
	public final String usage;
	private CommandExecutor executor;

	public Command(String usage) { this.usage = usage; }
	/**
	 * Null until set; Bukkit defaults to the owning plugin.
	 */
	public CommandExecutor getExecutor() { return executor; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
