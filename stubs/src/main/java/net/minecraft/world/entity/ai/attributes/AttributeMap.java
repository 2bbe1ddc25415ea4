// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values().forEach((a, base) -> attributes.put(a, new AttributeInstance(a, base)));
    }

    /** Null when the entity type does not have this attribute. */
    public AttributeInstance getInstance(Holder<Attribute> a) { return attributes.get(a); }
    public boolean hasAttribute(Holder<Attribute> a) { return attributes.containsKey(a); }
    public double getValue(Holder<Attribute> a) {
        AttributeInstance i = attributes.get(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a.getRegisteredName());
        return i.getValue();
    }
}
