/*
 * Sends a role selection to the repository and publishes its result through roleResult.
 */
package com.sydetra.aiclassroom.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.repo.LiveRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.launch

class LiveSelectRoleViewModel: ViewModel() {

    /**
     * Built on the first selectRole call, then reused for this view model's lifetime.
     */
    private val repository: Lazy<LiveRepository> = lazy { LiveRepository() }

    val roleResult = MutableLiveData<Result<IdentifyCodeResponse>>()

    fun selectRole(params: Map<String, Any?>) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed;
            // cancellation leaves roleResult unchanged.
            roleResult.value = repository.value.selectRole(params)
        }
    }

}
