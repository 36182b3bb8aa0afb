package unnamed

/**
 * Posted on RxBus under "game_always_alive"; the running page then polls keep-alive for a long
 * stretch.
 */
class GameAlwaysAliveEvent
