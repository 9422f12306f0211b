/*
 * Models a push-token event and fills AbstractEvent's code and json members. Unlike the other push
 * messages, json writes every field with no null check, and toString prints all five fields, one
 * per line. equals and hashCode cover the same five fields.
 */
package push.messages

import events.AbstractEvent
import org.json.JSONObject

public class PushTokenMessage(
    override val code: String,
    public val timestamp: Long,
    public val sessionId: Long?,
    public val token: String,
    public val isAllowed: Boolean
) : AbstractEvent {
    public override val json: String get() {
        var result: JSONObject = JSONObject()
        // the JSON always carries the fixed code "pt", not the code property
        result.accumulate("code", "pt")
        result.accumulate("timestamp", timestamp)
        // Passed as is, even when null; there is no null check here.
        result.accumulate("sessionId", sessionId)
        result.accumulate("token", token)
        result.accumulate("isAllowed", isAllowed)
        return result.toString()
    }

    public override operator fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if (!(other is PushTokenMessage)) {
            return false
        }
        // Equality uses the code property even though json ignores it, so two messages differing
        // only in code are unequal yet serialize identically.
        if (!(code == other.code)) {
            return false
        }
        if (!(timestamp == other.timestamp)) {
            return false
        }
        if (!(sessionId == other.sessionId)) {
            return false
        }
        if (!(token == other.token)) {
            return false
        }
        if (!(isAllowed == other.isAllowed)) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // The result equals h(code)*31^4 + h(timestamp)*31^3 + h(sessionId)*31^2 + h(token)*31 +
        // the isAllowed term, with a null sessionId counting as 0.
        var result: Int = (code.hashCode()).times(31)
        result = (result).plus(timestamp.hashCode()).times(31)
        result = (result).plus(((sessionId)?.hashCode() ?: (0))).times(31)
        result = (result).plus(token.hashCode()).times(31)
        // true adds 1, false adds 0
        result = (result).plus((if (isAllowed) 1 else 0))
        return result
    }

    public override fun toString(): String {
        var stringBuffer: StringBuffer = StringBuffer()
        stringBuffer.append("\n\t code: ")
        stringBuffer.append(code)
        stringBuffer.append('\n')
        stringBuffer.append("\t timestamp: ")
        stringBuffer.append(timestamp)
        stringBuffer.append('\n')
        stringBuffer.append("\t sessionId: ")
        // A null sessionId is written as the text null.
        stringBuffer.append(sessionId)
        stringBuffer.append('\n')
        stringBuffer.append("\t token: ")
        stringBuffer.append(token)
        stringBuffer.append('\n')
        stringBuffer.append("\t isAllowed: ")
        stringBuffer.append(isAllowed)
        stringBuffer.append('\n')
        return stringBuffer.toString()
    }
}
