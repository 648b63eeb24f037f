package errors

/** A value or text that doesn't fit a format. [kind]: 1 a field is missing, 2 a field is out of range, 3 the text doesn't match. */
class FieldException(message: String, val kind: Int) : IllegalArgumentException(message)
