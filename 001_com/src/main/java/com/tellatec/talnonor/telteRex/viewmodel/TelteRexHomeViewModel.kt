/*
 * Exposes a read-only load state that starts as Loading with default values.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TelteRexHomeViewModel : ViewModel(), LoadStateHolder {
    private val _loadState = MutableStateFlow<LoadState2>(LoadState2.Loading())
    override val loadState: StateFlow<LoadState2> = _loadState.asStateFlow()

    override fun updateLoadState(loadState: LoadState2) {
        // Emits from a coroutine in viewModelScope, so the new state lands asynchronously and not
        // at all once the scope is cancelled.
        viewModelScope.launch {
            _loadState.emit(loadState)
        }
    }
}
