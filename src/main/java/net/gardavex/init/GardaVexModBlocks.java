/*
 * Registers pocket_block, built by PocketBlockBlock, under the pocket_dimension namespace;
 * POCKET_BLOCK resolves only once REGISTRY has been added to the mod event bus.
 */
package net.gardavex.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.gardavex.block.PocketBlockBlock;

public class GardaVexModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("pocket_dimension");
	public static final DeferredBlock<Block> POCKET_BLOCK = REGISTRY.register("pocket_block", PocketBlockBlock::new);
}
