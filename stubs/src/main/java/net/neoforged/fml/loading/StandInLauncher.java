// Stand-in for FML's loader (NeoForge 21.1): starts one mod the way NeoForge does; not the real class.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;

import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.tags.TagKey;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;

/**
 * Reads the mod id from META-INF/neoforge.mods.toml, finds the @Mod class and the @EventBusSubscriber classes
 * in the classpath root that holds the toml, builds the mod bus, constructs the mod, posts the loading events in
 * NeoForge's order (common, then the client phase), starts a server with the overworld and one level per
 * data/&lt;modid&gt;/dimension/*.json, joins one operator player and, from main, runs commands read from stdin.
 */
public final class StandInLauncher {
    /** Class that S1b's client stand-in provides: static void run(IEventBus modBus), posting the client registration events. */
    public static final String CLIENT_PHASE_CLASS = "net.neoforged.neoforge.client.StandInClientPhase";
    private static final String JEI_PLUGIN = "mezz.jei.api.JeiPlugin";
    private static final String JADE_PLUGIN = "snownee.jade.api.WailaPlugin";

    private static Host host;

    /** What the start produced: the mod, its bus, the server, its levels and the joined player. */
    public static final class Host {
        private final String modId;
        private final IEventBus modBus;
        private Object modInstance;
        private MinecraftServer server;
        private ServerPlayer player;
        private final List<Class<?>> subscribers = new ArrayList<>();
        private final List<Class<?>> plugins = new ArrayList<>();
        private List<ResourceLocation> dimensionIds = List.of();

        Host(String modId, IEventBus modBus, ModContainer container) {
            this.modId = modId;
            this.modBus = modBus;
        }

        public MinecraftServer server() { return server; }
        public ServerLevel overworld() { return server.overworld(); }
        public ServerLevel level(ResourceKey<Level> dimension) { return server.getLevel(dimension); }
        public ServerPlayer player() { return player; }

        /** Runs one command line as the player; returns the feedback it received. */
        public List<String> runCommand(String line) {
            List<Component> messages = player.getReceivedMessages();
            int before = messages.size();
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            List<String> out = new ArrayList<>();
            for (Component c : messages.subList(before, messages.size())) out.add(c.getString());
            return out;
        }

        /** Ticks the whole server n times. */
        public void tick(int n) {
            for (int i = 0; i < n; i++) server.tickServer(() -> true);
        }
    }

    public static void main(String[] args) throws IOException {
        Host h = boot();
        runCommands(h, System.in, System.out);
    }

    /** Reads command lines until end of input, runs each as the player and prints its feedback. */
    public static void runCommands(Host h, InputStream in, PrintStream out) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.strip();
            if (line.isEmpty()) continue;
            out.println("> " + line);
            for (String feedback : h.runCommand(line)) out.println(feedback);
        }
        out.println("[stand-in] end of input, stopping");
    }

    /** Starts the mod once per JVM; later calls return the same host. */
    public static synchronized Host boot() {
        if (host == null) host = start(System.out);
        return host;
    }

    private static Host start(PrintStream out) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = StandInLauncher.class.getClassLoader();
        // Only the first toml the class loader finds is used, so only one mod file is loaded,
        // whereas NeoForge loads every mod file it finds.
        URL toml = loader.getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
        String modId = readModId(toml);
        out.println("[stand-in] mod id: " + modId + " (from " + toml + ")");

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId, modBus);
        Host h = new Host(modId, modBus, container);

        // 1. Scan the classes beside the toml.
        Class<?> modClass = null;
        List<Class<?>> clientSubscribers = new ArrayList<>();
        Map<ResourceLocation, JsonObject> generators = new LinkedHashMap<>();
        Map<ResourceLocation, DimensionType> dimensionTypes = new HashMap<>();
        List<ResourceLocation> biomeIds = new ArrayList<>();
        Map<ResourceLocation, List<String>> blockTags = new LinkedHashMap<>();
        try (Root root = Root.of(toml)) {
            for (String name : root.classNames()) {
                Class<?> c;
                try {
                    // Each class is loaded without initialising so its annotations can be read,
                    // and a class that fails to load is skipped silently; NeoForge reads these
                    // annotations from scanned bytecode without loading the classes.
                    c = Class.forName(name, false, loader);
                } catch (Throwable e) {
                    continue;
                }
                Mod mod = safeAnnotation(c, Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = c;
                EventBusSubscriber sub = safeAnnotation(c, EventBusSubscriber.class);
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                    // A subscriber that lists DEDICATED_SERVER is registered now, before the mod
                    // is constructed. A client-only subscriber is registered only after the common
                    // events, so it never receives RegisterEvent, EntityAttributeCreationEvent or
                    // FMLCommonSetupEvent. NeoForge on a client registers both kinds right after
                    // constructing the mod.
                    if (List.of(sub.value()).contains(Dist.DEDICATED_SERVER)) registerSubscriber(h, c, sub);
                    else clientSubscribers.add(c);
                }
                for (Annotation a : safeAnnotations(c)) {
                    String t = a.annotationType().getName();
                    if (t.equals(JEI_PLUGIN) || t.equals(JADE_PLUGIN)) h.plugins.add(c);
                }
            }
            Map<ResourceLocation, Path> typeFiles = root.data("dimension_type");
            for (Map.Entry<ResourceLocation, Path> e : root.data("dimension").entrySet()) {
                JsonObject json = JsonParser.parseString(Files.readString(e.getValue())).getAsJsonObject();
                String type = json.get("type").getAsString();
                Path typeFile = typeFiles.get(ResourceLocation.parse(type));
                // A dimension whose type file is not in this root, such as one with a vanilla
                // type, keeps whatever type createLevel gave it; the game looks up every dimension
                // type in its registry.
                if (typeFile != null) {
                    JsonObject t = JsonParser.parseString(Files.readString(typeFile)).getAsJsonObject();
                    dimensionTypes.put(e.getKey(), new DimensionType(t.get("has_skylight").getAsBoolean(),
                            t.get("has_ceiling").getAsBoolean(), t.get("min_y").getAsInt(), t.get("height").getAsInt()));
                }
                generators.put(e.getKey(), json.getAsJsonObject("generator"));
                out.println("[stand-in] dimension " + e.getKey() + " (type " + type + ")");
            }
            biomeIds.addAll(root.data("worldgen/biome").keySet());
            for (Map.Entry<ResourceLocation, Path> e : root.data("tags/block").entrySet()) {
                JsonObject json = JsonParser.parseString(Files.readString(e.getValue())).getAsJsonObject();
                // Each value is read as a plain block id and later added to the tag's current
                // members. The game's tag files also allow #tag references, optional object
                // entries and a replace flag, and none of these is handled here.
                blockTags.put(e.getKey(), json.getAsJsonArray("values").asList().stream().map(v -> v.getAsString()).toList());
            }
            h.dimensionIds = List.copyOf(generators.keySet());
        } catch (IOException e) {
            throw new IllegalStateException("Could not scan the mod's classes", e);
        }

        // 2. Construct the mod.
        Bootstrap.bootStrap();
        ModList.get().add(container);
        if (modClass == null) {
            out.println("[stand-in] no @Mod class for " + modId + " found; nothing constructed");
        } else {
            h.modInstance = construct(modClass, modBus, container);
            out.println("[stand-in] constructed " + modClass.getName());
        }

        // 3. Common loading events, in NeoForge's order.
        for (Registry<?> registry : List.copyOf(toList(BuiltInRegistries.REGISTRY))) {
            modBus.post(new RegisterEvent(registry.key(), registry));
        }
        blockTags.forEach((id, values) -> {
            TagKey<Block> tag = TagKey.create(Registries.BLOCK, id);
            List<Holder<Block>> holders = new ArrayList<>(BuiltInRegistries.BLOCK.getTagOrEmpty(tag));
            values.forEach(v -> holders.add(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(v)).builtInRegistryHolder()));
            BuiltInRegistries.BLOCK.bindTag(tag, holders);
        });
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        modBus.post(new RegisterSpawnPlacementsEvent());
        // Enqueued setup work runs on this thread as soon as the post returns; NeoForge first
        // dispatches the event to the mods in parallel and then runs the queued work on the main
        // thread.
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        modBus.post(new RegisterPayloadHandlersEvent());
        Registry<CreativeModeTab> tabs = BuiltInRegistries.CREATIVE_MODE_TAB;
        // Tab contents are built only once here, with FeatureFlagSet.of() and permissions true;
        // the game rebuilds tab contents when the enabled flags or the player's permissions
        // change.
        for (ResourceLocation id : List.copyOf(tabs.keySet())) {
            // The tab's own generator first (as CreativeModeTab.buildContents), then the event.
            tabs.get(id).buildContents(new CreativeModeTab.ItemDisplayParameters(
                    net.minecraft.world.flag.FeatureFlagSet.of(), true, new net.minecraft.core.RegistryAccess.ImmutableRegistryAccess()));
            modBus.post(new BuildCreativeModeTabContentsEvent(tabs.get(id), ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)));
        }

        // 4. Client phase.
        for (Class<?> c : clientSubscribers) registerSubscriber(h, c, c.getAnnotation(EventBusSubscriber.class));
        modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
        runClientPhase(loader, modBus, out);
        mezz.jei.api.StandInJeiRuntime.load(h.plugins);
        snownee.jade.api.StandInJade.load(h.plugins);

        // 5. Server.
        MinecraftServer server = new MinecraftServer();
        h.server = server;
        Registry<Biome> biomes = server.registryAccess().registryOrThrow(Registries.BIOME);
        for (ResourceLocation id : biomeIds) biomes.registerEntry(ResourceKey.create(Registries.BIOME, id), new Biome());
        loadSpawns(toml, biomes);
        loadDamageTypes(toml, server.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE));
        loadStructures(toml, server);
        server.createLevel(Level.OVERWORLD, new ChunkGenerator(overworldBiomes(biomes), 63));
        loadConfiguredFeatures(toml, server.registryAccess());
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, server.registryAccess());
        for (ResourceLocation id : h.dimensionIds) {
            ServerLevel level = server.createLevel(ResourceKey.create(Registries.DIMENSION, id), ChunkGenerator.CODEC.parse(ops, generators.get(id)).getOrThrow());
            if (dimensionTypes.containsKey(id)) level.setDimensionType(dimensionTypes.get(id));
        }
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher(), Commands.CommandSelection.ALL));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));

        printSummary(h, out);

        // 6. One operator player joins the overworld.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
        server.getPlayerList().op(profile);
        ServerPlayer player = new ServerPlayer(server, server.overworld(), profile, ClientInformation.createDefault());
        server.getPlayerList().placeNewPlayer(player);
        h.player = player;
        out.println("[stand-in] operator " + profile.getName() + " joined " + server.overworld().dimension().location()
                + " at " + player.blockPosition().toShortString());
        return h;
    }

    /** Every data/&lt;namespace&gt;/&lt;kind&gt;/*.json in the classpath root that holds the toml, parsed, by id. */
    private static Map<ResourceLocation, JsonObject> readData(URL toml, String kind) {
        Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
        try (Root root = Root.of(toml)) {
            for (Map.Entry<ResourceLocation, Path> e : root.data(kind).entrySet()) {
                out.put(e.getKey(), JsonParser.parseString(Files.readString(e.getValue())).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read the data's " + kind, e);
        }
        return out;
    }

    /** The template pools, then the structures (each read by the codec of its "type"), of the data into the server's registries. */
    private static void loadStructures(URL toml, MinecraftServer server) {
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, server.registryAccess());
        Registry<net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool> pools = server.registryAccess().registryOrThrow(Registries.TEMPLATE_POOL);
        readData(toml, "worldgen/template_pool").forEach((id, json) -> pools.registerEntry(ResourceKey.create(Registries.TEMPLATE_POOL, id),
                net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool.DIRECT_CODEC.parse(ops, json).getOrThrow()));
        Registry<net.minecraft.world.level.levelgen.structure.Structure> structures = server.registryAccess().registryOrThrow(Registries.STRUCTURE);
        readData(toml, "worldgen/structure").forEach((id, json) -> {
            var type = BuiltInRegistries.STRUCTURE_TYPE.get(ResourceLocation.parse(json.get("type").getAsString()));
            structures.registerEntry(ResourceKey.create(Registries.STRUCTURE, id), type.codec().codec().parse(ops, json).getOrThrow());
        });
    }

    /**
     * Each biome's spawns: its file's "spawners", then what the neoforge:add_spawns biome modifiers add
     * (their "biomes" and "spawners" in list form; the category is the type's own). A biome a modifier
     * names that no data gave (a vanilla one) is registered bare first. Other modifier types are not read here.
     */
    private static void loadSpawns(URL toml, Registry<Biome> biomes) {
        Map<ResourceLocation, MobSpawnSettings.Builder> spawns = new LinkedHashMap<>();
        readData(toml, "worldgen/biome").forEach((id, json) -> {
            MobSpawnSettings.Builder builder = spawns.computeIfAbsent(id, i -> new MobSpawnSettings.Builder());
            json.getAsJsonObject("spawners").asMap().forEach((category, list) -> list.getAsJsonArray().forEach(s ->
                    builder.addSpawn(MobCategory.valueOf(category.toUpperCase(Locale.ROOT)), spawner(s.getAsJsonObject()))));
        });
        for (JsonObject json : readData(toml, "neoforge/biome_modifier").values()) {
            if (!json.get("type").getAsString().equals("neoforge:add_spawns")) continue;
            for (JsonElement biome : json.getAsJsonArray("biomes")) {
                MobSpawnSettings.Builder builder = spawns.computeIfAbsent(ResourceLocation.parse(biome.getAsString()), id -> new MobSpawnSettings.Builder());
                for (JsonElement s : json.getAsJsonArray("spawners")) {
                    MobSpawnSettings.SpawnerData data = spawner(s.getAsJsonObject());
                    builder.addSpawn(data.type.getCategory(), data);
                }
            }
        }
        spawns.forEach((id, builder) -> {
            ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, id);
            biomes.getHolder(key).orElseGet(() -> biomes.registerEntry(key, new Biome())).value().setMobSettings(builder.build());
        });
    }

    private static MobSpawnSettings.SpawnerData spawner(JsonObject json) {
        return new MobSpawnSettings.SpawnerData(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(json.get("type").getAsString())),
                json.get("weight").getAsInt(), json.get("minCount").getAsInt(), json.get("maxCount").getAsInt());
    }

    /** The data's damage types (data/&lt;ns&gt;/damage_type/*.json): their message id and exhaustion. */
    private static void loadDamageTypes(URL toml, Registry<DamageType> damageTypes) {
        readData(toml, "damage_type").forEach((id, json) -> damageTypes.registerEntry(ResourceKey.create(Registries.DAMAGE_TYPE, id),
                new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat())));
    }

    /**
     * The overworld's biomes as TerraBlender lays them: the climate points of the overworld regions it was given, each
     * biome key taken from the registry (a vanilla biome that no data gave is registered bare). The stand-in joins the
     * regions' points in one list instead of sharing the world out among them by weight.
     */
    private static BiomeSource overworldBiomes(Registry<Biome> biomes) {
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> points = new ArrayList<>();
        for (Region region : Regions.get(RegionType.OVERWORLD)) {
            region.addBiomes(biomes, p -> points.add(Pair.<Climate.ParameterPoint, Holder<Biome>>of(p.getFirst(),
                    biomes.getHolder(p.getSecond()).orElseGet(() -> biomes.registerEntry(p.getSecond(), new Biome())))));
        }
        return MultiNoiseBiomeSource.createFromList(new Climate.ParameterList<>(points));
    }

    /**
     * Reads data/&lt;namespace&gt;/worldgen/configured_feature/*.json into the registry, each config by its feature's
     * codec. Only registered feature types are read: the stand-in rebuilds no vanilla type (minecraft:tree and the like).
     */
    private static void loadConfiguredFeatures(URL toml, RegistryAccess access) {
        Registry<ConfiguredFeature<?, ?>> features = access.registryOrThrow(Registries.CONFIGURED_FEATURE);
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, access);
        readData(toml, "worldgen/configured_feature").forEach((id, json) -> {
            Feature<?> feature = BuiltInRegistries.FEATURE.get(ResourceLocation.parse(json.get("type").getAsString()));
            if (feature != null) features.registerEntry(ResourceKey.create(Registries.CONFIGURED_FEATURE, id),
                    feature.configuredCodec().codec().parse(ops, json).getOrThrow());
        });
    }

    private static void registerSubscriber(Host h, Class<?> c, EventBusSubscriber sub) {
        (sub.bus() == EventBusSubscriber.Bus.MOD ? h.modBus : NeoForge.EVENT_BUS).register(c);
        h.subscribers.add(c);
    }

    private static void runClientPhase(ClassLoader loader, IEventBus modBus, PrintStream out) {
        Class<?> phase;
        try {
            phase = Class.forName(CLIENT_PHASE_CLASS, true, loader);
        } catch (ClassNotFoundException e) {
            out.println("[stand-in] no client phase (" + CLIENT_PHASE_CLASS + " missing)");
            return;
        }
        try {
            Method run = phase.getMethod("run", IEventBus.class);
            run.invoke(null, modBus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Client phase failed", e);
        }
    }

    private static Object construct(Class<?> modClass, IEventBus modBus, ModContainer container) {
        // NeoForge also fills a FMLModContainer parameter; here a constructor that asks for one is
        // passed over.
        Map<Class<?>, Object> available = new HashMap<>();
        available.put(IEventBus.class, modBus);
        available.put(ModContainer.class, container);
        available.put(Dist.class, FMLEnvironment.dist);
        for (Constructor<?> ctor : modClass.getDeclaredConstructors()) {
            Class<?>[] types = ctor.getParameterTypes();
            Object[] args = new Object[types.length];
            boolean ok = true;
            for (int i = 0; i < types.length && ok; i++) {
                args[i] = available.get(types[i]);
                ok = args[i] != null;
            }
            if (!ok) continue;
            try {
                ctor.setAccessible(true);
                return ctor.newInstance(args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
            }
        }
        throw new IllegalStateException(modClass.getName() + " has no constructor taking only IEventBus, ModContainer and Dist");
    }

    private static void printSummary(Host h, PrintStream out) {
        out.println("[stand-in] event subscribers:" + (h.subscribers.isEmpty() ? " none" : ""));
        for (Class<?> c : h.subscribers) {
            EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
            out.println("[stand-in]   " + c.getName() + " (" + s.bus() + ")");
        }
        out.println("[stand-in] registry entries (total / " + h.modId + "):");
        for (Registry<?> r : toList(BuiltInRegistries.REGISTRY)) {
            long mine = r.keySet().stream().filter(id -> id.getNamespace().equals(h.modId)).count();
            out.println("[stand-in]   " + r.key().location() + ": " + r.size() + " / " + mine);
        }
        out.println("[stand-in] payloads to client: " + NetworkRegistry.clientboundIds() + ", to server: " + NetworkRegistry.serverboundIds());
        out.println("[stand-in] levels: " + h.server.levelKeys().stream().map(k -> k.location().toString()).toList());
        out.println("[stand-in] commands: " + h.server.getCommands().getDispatcher().getRoot().getChildren().stream().map(n -> "/" + n.getName()).toList());
        out.println("[stand-in] plugins: " + (h.plugins.isEmpty() ? "none" : h.plugins.stream().map(Class::getName).toList()));
    }

    private static List<Registry<?>> toList(Registry<Registry<?>> registries) {
        List<Registry<?>> l = new ArrayList<>();
        for (Registry<?> r : registries) l.add(r);
        return l;
    }

    private static String readModId(URL toml) {
        try (InputStream in = toml.openStream()) {
            TomlParseResult result = Toml.parse(in);
            if (result.hasErrors()) throw new IllegalStateException("Bad neoforge.mods.toml: " + result.errors());
            TomlArray mods = result.getArray("mods");
            if (mods == null || mods.isEmpty()) throw new IllegalStateException("neoforge.mods.toml declares no [[mods]]");
            // Only the first [[mods]] entry is read, whereas NeoForge constructs every mod that a
            // mods.toml declares.
            String id = mods.getTable(0).getString("modId");
            if (id == null) throw new IllegalStateException("neoforge.mods.toml: [[mods]] has no modId");
            return id;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + toml, e);
        }
    }

    private static <A extends Annotation> A safeAnnotation(Class<?> c, Class<A> type) {
        try {
            return c.getAnnotation(type);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Annotation[] safeAnnotations(Class<?> c) {
        try {
            return c.getAnnotations();
        } catch (Throwable e) {
            return new Annotation[0];
        }
    }

    /** The classpath root (directory or jar) that holds the toml. */
    private static final class Root implements AutoCloseable {
        private final Path base;
        private final FileSystem fs;

        private Root(Path base, FileSystem fs) {
            this.base = base;
            this.fs = fs;
        }

        static Root of(URL toml) throws IOException {
            try {
                if (toml.getProtocol().equals("jar")) {
                    String s = toml.toString();
                    Path jar = Paths.get(new URL(s.substring(4, s.indexOf("!/"))).toURI());
                    FileSystem fs = FileSystems.newFileSystem(jar, (ClassLoader) null);
                    return new Root(fs.getPath("/"), fs);
                }
                return new Root(Paths.get(toml.toURI()).getParent().getParent(), null);
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }

        List<String> classNames() throws IOException {
            List<String> names = new ArrayList<>();
            try (Stream<Path> s = Files.walk(base)) {
                s.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().equals("module-info.class"))
                        .forEach(p -> {
                            String rel = base.relativize(p).toString().replace('\\', '/');
                            names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
                        });
            }
            names.sort(null);
            return names;
        }

        Map<ResourceLocation, Path> data(String kind) throws IOException {
            Map<ResourceLocation, Path> out = new LinkedHashMap<>();
            Path d = base.resolve("data");
            if (!Files.isDirectory(d)) return out;
            try (Stream<Path> s = Files.list(d)) {
                for (Path ns : s.sorted().toList()) {
                    String n = ns.getFileName().toString().replace("/", "");
                    for (Path p : files("data/" + n + "/" + kind + "/")) {
                        String f = p.getFileName().toString();
                        out.put(ResourceLocation.fromNamespaceAndPath(n, f.substring(0, f.length() - 5)), p);
                    }
                }
            }
            return out;
        }

        List<Path> files(String dir) throws IOException {
            Path d = base.resolve(dir);
            if (!Files.isDirectory(d)) return List.of();
            try (Stream<Path> s = Files.list(d)) {
                return s.filter(p -> p.toString().endsWith(".json")).sorted().toList();
            }
        }

        @Override public void close() throws IOException {
            if (fs != null) fs.close();
        }
    }
}
