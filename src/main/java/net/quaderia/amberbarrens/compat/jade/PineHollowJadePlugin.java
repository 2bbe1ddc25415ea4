/*
 * Adds a Jade tooltip to pine hollow blocks showing the squirrel count and stored nuts. On the
 * server, appendServerData copies both values from the block entity into the synced tag. On the
 * client, appendTooltip prefers those synced values and falls back to the local block entity when
 * the tag lacks them. It then adds a gold squirrels line and a yellow nuts line. One instance
 * serves as plugin, server data provider and tooltip component, identified by UID.
 */
package net.quaderia.amberbarrens.compat.jade;

import net.quaderia.amberbarrens.block.PineHollowBlock;
import net.quaderia.amberbarrens.block.entity.PineHollowBlockEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
public class PineHollowJadePlugin implements IWailaPlugin, IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
    /**
     * Returned from getUid, where Jade uses it to identify this provider.
     */
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("amber_barrens", "pine_hollow");

    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerBlockDataProvider(this, PineHollowBlock.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(this, PineHollowBlock.class);
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        // Writes nothing for any other block entity, which leaves the tag without SquirrelCount
        // and sends the client down the fallback path.
        if (accessor.getBlockEntity() instanceof PineHollowBlockEntity hollow) {
            data.putInt("SquirrelCount", hollow.getOccupantCount());
            data.putInt("StoredNuts", hollow.getStoredNuts());
        }
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        CompoundTag serverData = accessor.getServerData();
        int count = 0;
        int nuts = 0;
        // Only SquirrelCount is checked. StoredNuts is always written alongside it in
        // appendServerData, so both are read together.
        if (serverData != null && serverData.contains("SquirrelCount")) {
            count = serverData.getInt("SquirrelCount");
            nuts = serverData.getInt("StoredNuts");
        } else if (accessor.getBlockEntity() instanceof PineHollowBlockEntity hollow) {
            count = hollow.getOccupantCount();
            nuts = hollow.getStoredNuts();
        }
        
        // The second format argument is always MAX_OCCUPANTS, not a value read from the hollow.
        tooltip.add(Component.translatable("tooltip.amber_barrens.pine_hollow.squirrels", count, PineHollowBlockEntity.MAX_OCCUPANTS).withStyle(ChatFormatting.GOLD));
        tooltip.add(Component.translatable("tooltip.amber_barrens.pine_hollow.nuts", nuts).withStyle(ChatFormatting.YELLOW));
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
