/*
 * Runs sendFileToJsInChunks on the IO dispatcher, passing this view model, and suspends the caller
 * until that call returns.
 */
package com.tellatec.talnonor.courseware.viewmodel

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Title: SendFileToJsInChunksBlock
 * @Description: 文件分块逻辑块
 */
suspend fun HomeworkCourseViewModel.sendFileToJsInChunksBlock(file: File) {
    withContext(Dispatchers.IO) {
        sendFileToJsInChunks(file, this@sendFileToJsInChunksBlock)
    }
}
