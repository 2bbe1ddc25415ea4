// Stand-in for TerraBlender: only what Amber Barrens calls; not the real class.
package terrablender.api;

public enum RegionType {
    OVERWORLD
}
