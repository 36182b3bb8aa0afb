package unnamed

/**
 * Posted on RxBus under "GAME_LOADING" once login, checks and any update prompt are done; the
 * loading page then starts the queue.
 */
class GameLoadingEvent
