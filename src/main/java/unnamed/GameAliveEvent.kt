package unnamed

/**
 * Posted on RxBus under "game_alive" and "vip_game_alive" whenever the player touches or presses
 * something outside the stream, so the running page keeps the session alive.
 */
class GameAliveEvent
