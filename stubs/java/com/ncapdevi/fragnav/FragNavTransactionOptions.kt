// Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav), not served by any reachable
// registry: only the builder calls this app makes, written from its callers.
package com.ncapdevi.fragnav

class FragNavTransactionOptions(
    val enterAnimation: Int, val exitAnimation: Int, val popEnterAnimation: Int, val popExitAnimation: Int
) {
    class Builder {
        private var animations = intArrayOf(0, 0, 0, 0)

        fun customAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) =
            apply { animations = intArrayOf(enter, exit, popEnter, popExit) }

        fun build() = FragNavTransactionOptions(animations[0], animations[1], animations[2], animations[3])
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
