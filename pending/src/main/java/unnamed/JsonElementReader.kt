package unnamed

import kotlinx.serialization.json.JsonElement

// Reads one JSON element, choosing how to read it from the next token.
public suspend fun JsonTokenReader.readJsonElement(input: JsonInput): JsonElement = when (lexer.peekToken().toInt()) {
    // Tokens 1 and 0 both read primitives; only the isString flag differs.
    1 -> readPrimitive(isString = true)
    0 -> readPrimitive(isString = false)
    6 -> readObject(input)
    8 -> readArray()
    else -> lexer.fail("Can't begin reading element, unexpected token")
}
