// Stand-in for Bukkit's scheduler: delayed and repeating tasks, run on ticks that the server advances.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {
		Runnable run;
		long next, period;
		int id;
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long now;
	private int ids;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable run, long delay) { return scheduleSyncRepeatingTask(plugin, run, delay, 0); }

	/** A period of 0 runs the task once. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
		Task task = new Task();
		task.run = run;
		task.next = now + delay;
		// Here 0 means once; Bukkit turns 0 into 1 and repeats.
		task.period = period;
		task.id = ++ids;
		tasks.add(task);
		return task.id;
	}

	public void cancelTask(int id) { tasks.removeIf(task -> task.id == id); }

	public void tick(long ticks) {
		for (long end = now + ticks; now < end;) {
			now++;
			for (Task task : new ArrayList<Task>(tasks)) {
				if (task.next > now) continue;
				task.run.run();
				if (task.period > 0) task.next += task.period;
				else tasks.remove(task);
			}
		}
	}
}
