/*
 * Listens to a LiveData and passes each new value to NetworkBoundResource$get$2.onLiveDataChanged,
 * together with the LiveData and CoroutineScope given at construction.
 */
package com.tellatec.archservice.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkBoundResourceObserver implements Observer {
   public final LiveData groupListLive;
   public final CoroutineScope scope;

   public NetworkBoundResourceObserver(NetworkBoundResource resource, LiveData groupListLive, CoroutineScope scope) {
      this.groupListLive = groupListLive;
      this.scope = scope;
   }

   @Override
   public final void onChanged(Object t) {
      // The first argument is always null, and the stored fields and the changed value follow it.
      NetworkBoundResource$get$2.onLiveDataChanged(null, this.groupListLive, this.scope, t);
   }
}
