/*
 * A block type with default properties and no behaviour of its own.
 */
package net.gardavex.block;

import net.minecraft.world.level.block.Block;

public class PocketBlockBlock extends Block {
	public PocketBlockBlock() {
		super(Block.Properties.of());
	}
}
