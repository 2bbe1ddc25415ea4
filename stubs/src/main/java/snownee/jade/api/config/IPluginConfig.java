// Stand-in for Jade: only what Amber Barrens calls; not the real class.
package snownee.jade.api.config;

public interface IPluginConfig {
}
