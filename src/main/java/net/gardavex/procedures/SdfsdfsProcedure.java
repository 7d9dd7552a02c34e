/*
 * execute only assigns 0 to a local back_tp; it has no other effect.
 */
package net.gardavex.procedures;

public class SdfsdfsProcedure {
	public static void execute() {
		double back_tp = 0;
	}
}
