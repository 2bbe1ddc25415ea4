package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.item.AmberWayfinderCompassV2Item.CompassMode;
import org.junit.jupiter.api.Test;

class AmberWayfinderCompassV2ItemTest {
    private final ServerPlayer player = StandInLauncher.boot().player();
    private final ItemStack compass = new ItemStack(new AmberWayfinderCompassV2Item(new Item.Properties()));

    private void use() {
        player.setItemInHand(InteractionHand.MAIN_HAND, compass);
        player.gameMode.useItem(player, player.level(), compass, InteractionHand.MAIN_HAND);
    }

    private String mode() {
        return compass.get(DataComponents.CUSTOM_DATA).copyTag().getString(AmberWayfinderCompassV2Item.TAG_MODE);
    }

    private String lastMessage() {
        List<Component> messages = player.getReceivedMessages();
        return messages.get(messages.size() - 1).getString();
    }

    @Test
    void useCyclesThroughTheModesAndWrapsAround() {
        player.setShiftKeyDown(false);
        for (CompassMode expected : List.of(CompassMode.CRYPT, CompassMode.TOWER, CompassMode.CAMP, CompassMode.WAYPOINT, CompassMode.CAIRN)) {
            use();
            assertEquals(expected.name(), mode());
        }
        assertTrue(lastMessage().contains(CompassMode.CAIRN.displayName), "nothing generated, so nothing found");
    }

    @Test
    void shiftUseSavesAWaypointThatTheWaypointModeLaterTargets() {
        player.teleportTo(30.5, 64, 40.5);
        player.setShiftKeyDown(true);
        use();
        player.setShiftKeyDown(false);

        BlockPos saved = new BlockPos(30, 64, 40);
        assertEquals(saved, AmberWayfinderCompassV2Item.getTargetPos(compass));
        assertEquals(CompassMode.WAYPOINT.name(), mode());
        assertEquals(GlobalPos.of(Level.OVERWORLD, saved), compass.get(DataComponents.LODESTONE_TRACKER).target().orElseThrow());

        player.teleportTo(0.5, 64, 0.5);
        for (int i = 0; i < 5; i++) use();
        assertEquals(CompassMode.WAYPOINT.name(), mode());
        assertTrue(lastMessage().contains("~50"), lastMessage());
    }
}
