// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * A mob's goals by priority. Each tick: running goals that may not go on stop; then, lowest
 * priority number first, a goal whose flags are free (or held by goals it may interrupt) and that
 * can be used starts; then every running goal ticks.
 */
public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public GoalSelector() {}

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void removeAllGoals(Predicate<Goal> filter) {
        availableGoals.removeIf(w -> {
            if (!filter.test(w.getGoal())) return false;
            if (w.isRunning()) stopGoal(w);
            return true;
        });
    }

    public void removeGoal(Goal goal) { removeAllGoals(g -> g == goal); }

    private void stopGoal(WrappedGoal w) {
        w.stop();
        for (Goal.Flag flag : w.getFlags()) lockedFlags.remove(flag, w);
    }

    private boolean flagsFreeFor(WrappedGoal w) {
        for (Goal.Flag flag : w.getFlags()) {
            if (disabledFlags.contains(flag)) return false;
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && holder != w && !holder.canBeReplacedBy(w)) return false;
        }
        return true;
    }

    public void tick() {
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.isRunning() && (!w.canContinueToUse() || w.getFlags().stream().anyMatch(disabledFlags::contains))) stopGoal(w);
        }
        List<WrappedGoal> byPriority = new ArrayList<>(availableGoals);
        byPriority.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal w : byPriority) {
            if (w.isRunning() || !availableGoals.contains(w) || !flagsFreeFor(w) || !w.canUse()) continue;
            for (Goal.Flag flag : w.getFlags()) {
                WrappedGoal holder = lockedFlags.get(flag);
                if (holder != null && holder != w) stopGoal(holder);
                lockedFlags.put(flag, w);
            }
            w.start();
        }
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.isRunning()) w.tick();
        }
    }

    public Stream<WrappedGoal> getRunningGoals() { return availableGoals.stream().filter(WrappedGoal::isRunning); }
}
