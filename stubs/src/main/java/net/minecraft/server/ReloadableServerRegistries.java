// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.slf4j.Logger;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

/** The server's data-driven lookups; here, the loot tables read from data/&lt;namespace&gt;/loot_table/ on the classpath. */
public class ReloadableServerRegistries {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Reads every loot table on the classpath. As the game does while loading data, each table is handed to
     * NeoForge's LootTableLoadEvent (handlers may change it; cancelling drops it to the empty table) and then frozen.
     */
    public static Holder load(RegistryAccess registries) {
        Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
        readLootTableJson().forEach((id, json) -> {
            LootTable table;
            try {
                // An entry, condition, function or number type not read here makes parseTable
                // throw, so that table is logged and left out, and getLootTable then gives the
                // empty table for it; the game reads these types.
                table = parseTable(json);
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't parse loot table {}: {}", id, e.getMessage());
                return;
            }
            LootTableLoadEvent event = NeoForge.EVENT_BUS.post(new LootTableLoadEvent(registries, id, table));
            LootTable result = event.isCanceled() ? LootTable.EMPTY : event.getTable();
            result.freeze();
            tables.put(id, result);
        });
        return new Holder(registries, tables);
    }

    public static class Holder {
        private final Map<ResourceLocation, LootTable> lootTables;

        Holder(RegistryAccess registries, Map<ResourceLocation, LootTable> lootTables) {
            this.lootTables = lootTables;
        }

        /** The table under the key, or the empty table when there is none. */
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key.location(), LootTable.EMPTY);
        }
    }

    // --- reading the json ---

    private static Map<ResourceLocation, JsonObject> readLootTableJson() {
        Map<ResourceLocation, JsonObject> out = new TreeMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ReloadableServerRegistries.class.getClassLoader();
        try {
            // Only data folders in directories and jars on the classpath are read, not datapacks,
            // and roots with other URL protocols are skipped.
            Enumeration<URL> roots = loader.getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) readDirectory(Paths.get(root.toURI()), out);
                else if (root.getProtocol().equals("jar")) readJar(root, out);
            }
        } catch (IOException | URISyntaxException e) {
            LOGGER.error("Couldn't list loot tables: {}", e.toString());
        }
        return out;
    }

    private static void readDirectory(Path data, Map<ResourceLocation, JsonObject> out) throws IOException {
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path dir = ns.resolve("loot_table");
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                        String rel = dir.relativize(f).toString().replace('\\', '/');
                        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(), rel.substring(0, rel.length() - 5));
                        out.put(id, JsonParser.parseString(Files.readString(f)).getAsJsonObject());
                    }
                }
            }
        }
    }

    private static void readJar(URL root, Map<ResourceLocation, JsonObject> out) throws IOException {
        JarURLConnection connection = (JarURLConnection) root.openConnection();
        try (JarFile jar = new JarFile(Paths.get(connection.getJarFileURL().getPath()).toFile())) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                String[] parts = name.split("/", 4);
                if (parts.length < 4 || !parts[0].equals("data") || !parts[2].equals("loot_table") || !name.endsWith(".json")) continue;
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 5));
                try (InputStream in = jar.getInputStream(jar.getJarEntry(name))) {
                    out.put(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        }
    }

    private static LootTable parseTable(JsonObject json) {
        LootTable.Builder table = LootTable.lootTable();
        String type = json.has("type") ? ResourceLocation.parse(json.get("type").getAsString()).getPath() : "generic";
        table.setParamSet(switch (type) {
            case "entity" -> LootContextParamSets.ENTITY;
            case "chest" -> LootContextParamSets.CHEST;
            case "block" -> LootContextParamSets.BLOCK;
            case "gift" -> LootContextParamSets.GIFT;
            case "empty" -> LootContextParamSets.EMPTY;
            // Other types, such as fishing or archaeology, fall to ALL_PARAMS here; the game gives
            // each of them its own parameter set.
            default -> LootContextParamSets.ALL_PARAMS;
        });
        if (json.has("random_sequence")) table.setRandomSequence(ResourceLocation.parse(json.get("random_sequence").getAsString()));
        if (json.has("pools")) {
            for (JsonElement p : json.getAsJsonArray("pools")) {
                JsonObject pool = p.getAsJsonObject();
                refuseConditions(pool);
                LootPool.Builder builder = LootPool.lootPool();
                builder.setRolls(number(pool.get("rolls")));
                if (pool.has("bonus_rolls")) builder.setBonusRolls(number(pool.get("bonus_rolls")));
                if (pool.has("name")) builder.name(pool.get("name").getAsString());
                for (JsonElement e : pool.getAsJsonArray("entries")) builder.add(entry(e.getAsJsonObject()));
                // Functions on a pool or a table, and conditions on a pool, are refused here,
                // though the game applies them.
                if (pool.has("functions")) throw new IllegalArgumentException("pool functions are not read by the stand-in");
                table.withPool(builder);
            }
        }
        if (json.has("functions")) throw new IllegalArgumentException("table functions are not read by the stand-in");
        return table.build();
    }

    private static LootPoolSingletonContainer.Builder<?> entry(JsonObject json) {
        String type = ResourceLocation.parse(json.get("type").getAsString()).getPath();
        LootPoolSingletonContainer.Builder<?> builder = switch (type) {
            case "item" -> LootItem.lootTableItem(item(json.get("name")));
            case "empty" -> EmptyLootItem.emptyItem();
            // Only item and empty entries are read; tag, loot_table, alternatives, group and
            // sequence entries are refused here.
            default -> throw new IllegalArgumentException("entry type " + type + " is not read by the stand-in");
        };
        for (LootItemCondition condition : conditions(json)) builder.when(() -> condition);
        if (json.has("weight")) builder.setWeight(json.get("weight").getAsInt());
        if (json.has("quality")) builder.setQuality(json.get("quality").getAsInt());
        if (json.has("functions")) {
            for (JsonElement f : json.getAsJsonArray("functions")) {
                JsonObject function = f.getAsJsonObject();
                String name = ResourceLocation.parse(function.get("function").getAsString()).getPath();
                // set_count is the only function read here; the game has many others, such as
                // set_damage or enchant_randomly.
                if (!name.equals("set_count")) throw new IllegalArgumentException("function " + name + " is not read by the stand-in");
                boolean add = function.has("add") && function.get("add").getAsBoolean();
                LootItemFunction setCount = SetItemCountFunction.setCount(number(function.get("count")), add).build();
                List<LootItemCondition> when = conditions(function);
                builder.apply(() -> (stack, context) -> when.stream().allMatch(c -> c.test(context)) ? setCount.apply(stack, context) : stack);
            }
        }
        return builder;
    }

    private static Item item(JsonElement name) {
        ResourceLocation id = ResourceLocation.parse(name.getAsString());
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == null || !BuiltInRegistries.ITEM.containsKey(id)) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private static void refuseConditions(JsonObject json) {
        if (json.has("conditions")) throw new IllegalArgumentException("pool conditions are not read by the stand-in");
    }

    /**
     * The conditions of an entry or a function: the block state properties of the broken block, the tool's item
     * (one of the predicate's items), a random chance, or the opposite of another.
     */
    private static List<LootItemCondition> conditions(JsonObject json) {
        List<LootItemCondition> out = new ArrayList<>();
        if (json.has("conditions")) for (JsonElement c : json.getAsJsonArray("conditions")) out.add(condition(c.getAsJsonObject()));
        return out;
    }

    private static LootItemCondition condition(JsonObject json) {
        String type = ResourceLocation.parse(json.get("condition").getAsString()).getPath();
        return switch (type) {
            case "block_state_property" -> {
                ResourceLocation id = ResourceLocation.parse(json.get("block").getAsString());
                if (!BuiltInRegistries.BLOCK.containsKey(id)) throw new IllegalArgumentException("unknown block " + id);
                Map<String, String> properties = new LinkedHashMap<>();
                if (json.has("properties")) {
                    for (Map.Entry<String, JsonElement> p : json.getAsJsonObject("properties").entrySet()) properties.put(p.getKey(), p.getValue().getAsString());
                }
                yield new LootItemBlockStatePropertyCondition(BuiltInRegistries.BLOCK.get(id), properties);
            }
            case "match_tool" -> {
                JsonObject predicate = json.getAsJsonObject("predicate");
                // Only an items-only tool predicate is read, and a "#" tag among the items fails
                // to parse as an item id, whereas the game's predicate accepts a tag there.
                if (predicate.size() != 1 || !predicate.has("items")) throw new IllegalArgumentException("tool predicates other than items are not read by the stand-in");
                JsonElement ids = predicate.get("items");
                List<Item> items = new ArrayList<>();
                for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray().asList() : List.of(ids)) items.add(item(id));
                yield context -> {
                    ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
                    return tool != null && items.contains(tool.getItem());
                };
            }
            case "random_chance" -> {
                NumberProvider chance = number(json.get("chance"));
                yield context -> context.getRandom().nextFloat() < chance.getFloat(context);
            }
            case "inverted" -> {
                LootItemCondition term = condition(json.getAsJsonObject("term"));
                yield context -> !term.test(context);
            }
            // Only these four condition types are read; others, such as survives_explosion or
            // table_bonus, are refused here.
            default -> throw new IllegalArgumentException("condition " + type + " is not read by the stand-in");
        };
    }

    private static NumberProvider number(JsonElement json) {
        if (json.isJsonPrimitive()) return ConstantValue.exactly(json.getAsFloat());
        JsonObject o = json.getAsJsonObject();
        String type = o.has("type") ? ResourceLocation.parse(o.get("type").getAsString()).getPath() : (o.has("value") ? "constant" : "uniform");
        return switch (type) {
            case "constant" -> ConstantValue.exactly(o.get("value").getAsFloat());
            case "uniform" -> new UniformGenerator(number(o.get("min")), number(o.get("max")));
            // Only constant and uniform are read; binomial, score and the game's other number
            // providers are refused here.
            default -> throw new IllegalArgumentException("number provider " + type + " is not read by the stand-in");
        };
    }
}
