/*
 * Closed set of evaluation stages: idle, recording, evaluating, finished.
 */
package com.tellatec.talnonor.telteRex.viewmodel

sealed class EvalState {
    object Idle : EvalState()
    object Recording : EvalState()
    object Evaluating : EvalState()
    object Finished : EvalState()
}
