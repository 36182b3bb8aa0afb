package unnamed

/**
 * Holds the running game page for code that outlives it (the page gives a weak holder of itself).
 */
interface GameActivityHolder
