package tasks

import java.util.concurrent.Executors

/**
 * Runs short jobs off the main thread, one after another, on one shared worker:
 * submit(job) gives a task that start() hands to the worker.
 */
class TaskExecutor private constructor() {
    private val worker = Executors.newSingleThreadExecutor()

    fun submit(job: () -> Unit): Task = Task(job)

    inner class Task(private val job: () -> Unit) {
        fun prepare(): Task = this

        fun start() {
            worker.execute(job)
        }
    }

    companion object {
        private val shared by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = shared
    }
}
