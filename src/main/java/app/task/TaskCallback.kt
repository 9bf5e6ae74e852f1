/*
 * Lets a task report its start, progress, errors (cause may be null) and completion.
 */
package app.task

interface TaskCallback {
    /**
     * 任务启动
     */
    fun start()

    /**
     * 任务执行中
     */
    fun progress(progress: Int)

    /**
     * 任务出现异常
     */
    fun onError(throwable: Throwable?)

    /**
     * 任务结束
     */
    fun onComplete()
}
