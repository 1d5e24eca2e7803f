package ads

import k7.e_2

class SetFlagTrueCoroutine(
    val target: e_2
) {
    /**
     * Calls p with true on target and returns without suspending.
     */
    suspend fun run() {
        target.p(true)
    }
}
