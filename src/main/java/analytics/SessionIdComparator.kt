/*
 * Compares User objects by numeric session ID, where a missing ID counts as Long.MAX_VALUE.
 */
package analytics

import com.devtodev.analytics.internal.domain.User
import qb.BooleanUtils

class SessionIdComparator<T> : Comparator<T> {

    override fun compare(u1: T, u2: T): Int {

        val lessThan: Boolean = (u1 as User).sessionId?.toLong() ?: Long.MAX_VALUE <  (u2 as User).sessionId?.toLong() ?: Long.MAX_VALUE

        // Equal IDs make both arguments false.
        return BooleanUtils.compare((u2 as User).sessionId?.toLong() ?: Long.MAX_VALUE < u1.sessionId?.toLong() ?: Long.MAX_VALUE, lessThan)

    }
}
