/*
 * Bridge subtype parameterized by Q, declaring no members of its own.
 */
package unnamed

interface QueryBridge<Q> : Bridge
