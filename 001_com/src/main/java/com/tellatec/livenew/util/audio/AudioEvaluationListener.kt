package com.tellatec.livenew.util.audio

import com.sydetra.component.voice.soe.interfaces.IAudioEvaluationResult

/** An oral test's recording: started, the scoring text, the recorded file, or an error. */
interface AudioEvaluationListener : IAudioEvaluationResult
