/*
 * Models a push-button event and fills AbstractEvent's code and json members. The json getter
 * builds a new JSONObject on every read. It always writes code, timestamp and pushId, and adds
 * sessionId and button only when non-null. equals and hashCode use all six constructor fields, so
 * they stay consistent with each other. toString gives a multi-line dump that skips the same
 * absent fields.
 */
package push.messages

import events.AbstractEvent
import org.json.JSONArray
import org.json.JSONObject

public class ButtonPushMessage(
    override val code: String,
    public val timestamp: Long,
    public val sessionId: Long?,
    public val pushId: Int,
    public val button: String?,
    public val inProgress: String?
) : AbstractEvent {
    public override val json: String get() {
        // Each key is accumulated once into an empty object, so accumulate behaves like put here
        // and no value is wrapped into an array.
        var result: JSONObject = JSONObject()
        result.accumulate("code", code)
        result.accumulate("timestamp", timestamp)
        val sessionIdValue = sessionId
        if (sessionIdValue != null) {
            result.accumulate("sessionId", sessionIdValue)
        }
        result.accumulate("pushId", pushId)
        val buttonValue = button
        if (buttonValue != null) {
            result.accumulate("button", buttonValue)
        }
        val inProgressValue = inProgress
        if (inProgressValue != null) {
            // An empty string is skipped, so "" and null both leave inProgress out of the JSON;
            // "ab" becomes a two-element array holding a and b.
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
        if (!(other is ButtonPushMessage)) {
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
        if (!(button == other.button)) {
            return false
        }
        if (!(inProgress == other.inProgress)) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // The chain works out to h(code)*31^5 + h(timestamp)*31^4 + h(sessionId)*31^3 +
        // h(pushId)*31^2 + h(button)*31 + h(inProgress), with null fields counting as 0 and Int
        // overflow wrapping silently.
        var result: Int = (code.hashCode()).times(31)
        result = (result).plus(timestamp.hashCode()).times(31)
        result = (result).plus(((sessionId)?.hashCode() ?: (0))).times(31)
        result = (result).plus(pushId.hashCode()).times(31)
        result = (result).plus(((button)?.hashCode() ?: (0))).times(31)
        result = (result).plus(((inProgress)?.hashCode() ?: (0)))
        return result
    }

    public override fun toString(): String {
        var stringBuffer: StringBuffer = StringBuffer()
        // Output starts with a newline and puts each field on its own tab-indented line, each
        // ending in a newline.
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
        val buttonValue = button
        if (buttonValue != null) {
            stringBuffer.append("\t button: ")
            stringBuffer.append(buttonValue)
            stringBuffer.append('\n')
        }
        val inProgressValue = inProgress
        if (inProgressValue != null) {
            // Unlike json, inProgress is printed as the plain string, not split into characters;
            // empty and null are both omitted.
            if (((inProgressValue.length)>0)) {
                stringBuffer.append("\t inProgress: ")
                stringBuffer.append(inProgressValue)
                stringBuffer.append('\n')
            }
        }
        return stringBuffer.toString()
    }
}
