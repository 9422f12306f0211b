/*
 * Models a push progress event and fills AbstractEvent's code and json members. Each read of json
 * builds a new JSONObject with code, timestamp and pushId. It adds sessionId only when non-null,
 * and adds inProgress only when non-empty, as one array element per character. equals and hashCode
 * cover all five constructor fields, and toString prints one field per line, omitting the same
 * absent fields.
 */
package push.messages

import events.AbstractEvent
import org.json.JSONArray
import org.json.JSONObject

public class ProgressPushMessage(
    override val code: String,
    public val timestamp: Long,
    public val sessionId: Long?,
    public val pushId: Int,
    public val inProgress: String?
) : AbstractEvent {
    public override val json: String get() {
        // Every key is accumulated once into an empty object, so accumulate acts as put and no
        // value becomes an array.
        var result: JSONObject = JSONObject()
        result.accumulate("code", code)
        result.accumulate("timestamp", timestamp)
        val sessionIdValue = sessionId
        if (sessionIdValue != null) {
            result.accumulate("sessionId", sessionIdValue)
        }
        result.accumulate("pushId", pushId)
        val inProgressValue = inProgress
        if (inProgressValue != null) {
            // Empty strings are skipped like null; "ab" yields a two-element array holding a and
            // b.
            if (((inProgressValue.length)>0)) {
                // each character becomes its own array element
                var array: JSONArray = JSONArray()
                for (item in inProgressValue) {
                    val char: kotlin.Char = item
                    array.put(char)
                }
                result.accumulate("inProgress", array)
            }
        }
        return result.toString()
    }

    public override operator fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if (!(other is ProgressPushMessage)) {
            return false
        }
        if (!(code == other.code)) {
            return false
        }
        if (!(timestamp == other.timestamp)) {
            return false
        }
        if (!(sessionId == other.sessionId)) {
            return false
        }
        if (!(pushId == other.pushId)) {
            return false
        }
        if (!(inProgress == other.inProgress)) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // The result equals h(code)*31^4 + h(timestamp)*31^3 + h(sessionId)*31^2 + h(pushId)*31 +
        // h(inProgress), with null counting as 0 and Int overflow wrapping.
        var result: Int = (code.hashCode()).times(31)
        result = (result).plus(timestamp.hashCode()).times(31)
        result = (result).plus(((sessionId)?.hashCode() ?: (0))).times(31)
        result = (result).plus(pushId.hashCode()).times(31)
        result = (result).plus(((inProgress)?.hashCode() ?: (0)))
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
        val sessionIdValue = sessionId
        if (sessionIdValue != null) {
            stringBuffer.append("\t sessionId: " + (sessionId) + "\n")
        }
        stringBuffer.append("\t pushId: ")
        stringBuffer.append(pushId)
        stringBuffer.append('\n')
        val inProgressValue = inProgress
        if (inProgressValue != null) {
            // Printed as the plain string, not split into characters as in json.
            if (((inProgressValue.length)>0)) {
                stringBuffer.append("\t inProgress: ")
                stringBuffer.append(inProgressValue)
                stringBuffer.append('\n')
            }
        }
        return stringBuffer.toString()
    }
}
