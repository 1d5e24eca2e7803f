package ads

import k7.e_2

class SetFlagFalseCoroutine(
    val target: e_2
) {
    /**
     * Calls p with false on target and returns without suspending.
     */
    suspend fun run() {
        target.p(false)
    }
}
