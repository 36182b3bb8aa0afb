package unnamed

/**
 * Picture-in-picture support of the game page; the page keeps one per instance.
 */
class PipHelper
