/*
 * Queues file downloads on OkDownload, either one at a time or as a batch sent out together. A
 * single download builds a task for a given folder, or for the voice or file folder picked by
 * FileType, and enqueues it at once. A batch takes two steps: addDownloadFile appends tasks to a
 * shared list and stores one listener, then startDownload enqueues the whole list with that
 * listener. cancelAllTask cancels whatever the list holds. The list shrinks only when
 * SimpleDownloadListener.fetchEnd removes a task.
 */
package com.telneria.xinyoulib.network.download

import android.content.Context
import com.telneria.xinyoulib.common.utils.XYFileUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import java.io.File

object XYIMDownLoadManager {
    /**
     * 申明下载的媒体类型
     */
    enum class FileType{
        VOICE,FILE
    }

    /**
     * 下载任务列表
     */
    private val downloadTaskList: MutableList<DownloadTask> by lazy { ArrayList() }

    /**
     * 默认DownloadListener
     */
    private val defaultListener: DownloadListener = SimpleDownloadListener()

    /**
     * 通过文件详细信息下载文件
     */
    fun downloadFile(context: Context, url : String, type : FileType){
        // Uses the shared SimpleDownloadListener, so the only reaction to this download is the
        // fetchEnd removal from the task list.
        downloadFile(context, url, type, defaultListener)
    }

    /**
     * 通过文件详细信息下载文件
     */
    fun downloadFileWithTarget(context: Context,
                               url : String,
                               downloadDirPath : String,
                               fileName : String,
                               listener: DownloadListener){
        val downloadDir = File(downloadDirPath)
        if(!downloadDir.exists()){
            downloadDir.mkdirs()
        }
        // Progress callbacks come at most every 20 ms. passIfAlreadyCompleted lets a task whose
        // file is already fully downloaded end as completed without fetching again.
        DownloadTask.Builder(url, downloadDir.absolutePath, fileName)
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(true)
            .build()
            .enqueue(listener)
    }

    /**
     * 通过文件详细信息下载文件
     */
    fun downloadFileWithTarget(url : String,
                               downloadDirPath : String,
                               fileName : String,
                               listener: DownloadListener):DownloadTask{
        // Works like the overload above but returns the task, so a caller can later pass it to
        // cancelTask.
        val downloadDir = File(downloadDirPath)
        if(!downloadDir.exists()){
            downloadDir.mkdirs()
        }
        val task = DownloadTask.Builder(url, downloadDir.absolutePath, fileName)
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(true)
            .build()
        task.enqueue(listener)
        return task
    }


    /**
     * 下载一个文件
     * @param url 文件路径
     * @param type 指明文件类型
     */
    fun downloadFile(context: Context,url : String,type : FileType,listener: DownloadListener){
        // The when covers both FileType values, so every type maps to a folder.
        val downloadDir = when(type){
            FileType.VOICE -> XYFileUtils.getAppVoiceDir()
            FileType.FILE -> XYFileUtils.getAppFileDir()
        }
        val fileName = XYFileUtils.getFileName(url)
        DownloadTask.Builder(url, downloadDir.absolutePath, fileName)
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(true)
            .build()
            .enqueue(listener)
    }



    /**
     * 添加文件到下载取不，以供 一起下载
     */
    fun addDownloadFile(context: Context,url : String,type : FileType,listener: DownloadListener) : XYIMDownLoadManager{
        val downloadDir = when(type){
            FileType.VOICE -> XYFileUtils.getAppVoiceDir()
            FileType.FILE -> XYFileUtils.getAppFileDir()
        }
        val fileName = XYFileUtils.getFileName(url)
        val task = DownloadTask.Builder(url, downloadDir.absolutePath, fileName)
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(true)
            .build()

        // The same url may be added more than once, and each call appends another task.
        getDownloadTasks().add(task)
        // Each call replaces the stored listener, so the whole batch reports to the listener from
        // the last addDownloadFile call.
        this.listener = listener
        return this
    }

    /**
     * This is lateinit, so calling startDownload before any addDownloadFile throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener : DownloadListener

    /**
     * 开始下载
     */
    fun startDownload(){
        // The list is not cleared here. Tasks stay in it for a later startDownload or
        // cancelAllTask unless fetchEnd has removed them.
        DownloadTask.enqueue(getDownloadTasks().toTypedArray(), listener)
    }

    /**
     * 取消所有下载任务
     */
    fun cancelAllTask(){
        DownloadTask.cancel(getDownloadTasks().toTypedArray())
    }

    /**
     * 取消单个任务
     */
    fun cancelTask(task:DownloadTask){
        val downloadDispatcher: DownloadDispatcher = OkDownload.with().downloadDispatcher()
        // A task that has already finished is left alone, and only unfinished tasks go to the
        // dispatcher's cancel.
        if(!StatusUtil.isCompleted(task)){
            downloadDispatcher.cancel(task)
        }
    }

    /**
     * 获取文件下载队列
     */
    private fun getDownloadTasks() = downloadTaskList

    /**
     * 文件下载 监听
     */
    open class SimpleDownloadListener : DownloadListener{
        /**
         * OkDownload calls fetchEnd once per block, so a multi-block task may be removed several
         * times. Removing a task that is no longer in the list just returns false.
         */
        override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            getDownloadTasks().remove(task)

        }

        /**
         * These other callbacks do nothing. The class is open so callers can subclass it and
         * override only the callbacks they need.
         */
        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: MutableMap<String, MutableList<String>>
        ) {
        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: MutableMap<String, MutableList<String>>
        ) {
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        }

        override fun connectTrialEnd(
            task: DownloadTask,
            responseCode: Int,
            responseHeaderFields: MutableMap<String, MutableList<String>>
        ) {
        }

        override fun downloadFromBeginning(
            task: DownloadTask,
            info: BreakpointInfo,
            cause: ResumeFailedCause
        ) {
        }

        override fun connectTrialStart(
            task: DownloadTask,
            requestHeaderFields: MutableMap<String, MutableList<String>>
        ) {
        }

        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        }

        override fun taskStart(task: DownloadTask) {
        }

        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        }

        override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        }

    }



}
