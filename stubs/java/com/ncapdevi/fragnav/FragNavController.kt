// Stand-in for FragNav (com.ncapdevi:frag-nav), which no reachable registry serves: only the members
// this app calls, written from its callers. One stack of fragments in the container, kept through the
// FragmentManager: a push detaches the top and adds the new fragment, a pop removes and re-attaches.
package com.ncapdevi.fragnav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragNavController(private val fragmentManager: FragmentManager, private val containerId: Int) {
    var rootFragments: List<Fragment> = emptyList()
    var defaultTransactionOptions: FragNavTransactionOptions? = null
    private val stack = ArrayList<Fragment>()

    val currentFrag: Fragment? get() = stack.lastOrNull()
    val isRootFragment: Boolean get() = stack.size <= 1

    fun initialize(index: Int = 0) {
        stack.add(rootFragments[index])
        fragmentManager.beginTransaction().add(containerId, stack[0]).commitAllowingStateLoss()
    }

    fun pushFragment(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        defaultTransactionOptions?.let { transaction.setCustomAnimations(it.enterAnimation, it.exitAnimation) }
        transaction.detach(stack.last()).add(containerId, fragment).commitAllowingStateLoss()
        stack.add(fragment)
    }

    fun popFragment() = popFragments(1)

    fun popFragments(popDepth: Int) {
        val transaction = fragmentManager.beginTransaction()
        defaultTransactionOptions?.let { transaction.setCustomAnimations(it.popEnterAnimation, it.popExitAnimation) }
        repeat(minOf(popDepth, stack.size - 1)) { transaction.remove(stack.removeAt(stack.size - 1)) }
        transaction.attach(stack.last()).commitAllowingStateLoss()
    }

    fun clearStack() = popFragments(stack.size - 1)
}
