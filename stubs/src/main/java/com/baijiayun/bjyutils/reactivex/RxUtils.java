// Stand-in for the Baijiayun utilities' RxJava helpers (not in the tree): a view's clicks as an
// Observable, one item a click (0: its callers read no value); disposing removes the listener.
package com.baijiayun.bjyutils.reactivex;

import android.view.View;

import io.reactivex.Observable;

public class RxUtils {
    public static Observable<Integer> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> emitter.onNext(0));
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
