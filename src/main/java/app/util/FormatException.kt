/*
 * A MissingFieldException subtype whose second constructor ignores kind and always passes 0 to its
 * superclass.
 */
package app.util

class FormatException : MissingFieldException {

    constructor(message: String) : super(message)

    constructor(message: String, kind: Int) : super(message, 0)

}
