package unnamed

/**
 * Posted on the bus under "create_shortcut" once the launcher has added the game's desktop icon.
 */
class ShortcutCreatedEvent
