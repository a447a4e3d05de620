// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class ProjectileLaunchEvent extends Event {
    private final EntityType entityType;

    public ProjectileLaunchEvent(EntityType entityType) { this.entityType = entityType; }

    public EntityType getEntityType() { return entityType; }
}
