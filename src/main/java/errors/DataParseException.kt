/*
 * An unchecked exception with an optional message.
 */
package errors

class DataParseException(message: String? = null) : RuntimeException(message)
