package app.reader.view

/**
 * Marker interface with no members.
 */
interface ReaderEvents
