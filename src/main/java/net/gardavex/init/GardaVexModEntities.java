/*
 * Registers the mod's one entity type, pocket_entity, through a deferred register that GardaVexMod
 * attaches to the mod bus, and supplies its attributes, which a mob type needs before it can
 * spawn.
 */
package net.gardavex.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.gardavex.entity.PocketEntityEntity;

@EventBusSubscriber
public class GardaVexModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "pocket_dimension");
	/**
	 * A MISC-category box 0.6 wide and 0.1 tall, built with PocketEntityEntity's constructor.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<PocketEntityEntity>> POCKET_ENTITY = REGISTRY.register("pocket_entity",
			() -> EntityType.Builder.<PocketEntityEntity>of(PocketEntityEntity::new, MobCategory.MISC).sized(0.6f, 0.1f).build("pocket_entity"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(POCKET_ENTITY.get(), PocketEntityEntity.createAttributes().build());
	}
}
