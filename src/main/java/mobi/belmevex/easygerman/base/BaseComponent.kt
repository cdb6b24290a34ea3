/*
 * Gives binding-based screens no-op setup hooks, which init runs in order: view, observers,
 * listeners, view model.
 */
package mobi.belmevex.easygerman.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

interface BaseComponent<VB: ViewBinding> {
    fun VB.init(instanceState: Bundle?) {
        initView(instanceState)
        initObservers()
        initListener()
        setupViewModel()
    }

    fun VB.setupViewModel() {}

    fun VB.initView(instanceState: Bundle?) {}

    fun VB.initObservers() {}

    fun VB.initListener() {}
}
