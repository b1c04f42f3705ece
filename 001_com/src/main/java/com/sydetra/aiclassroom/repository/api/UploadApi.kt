/*
 * Binds IUploadApi to IdentifyCodeResponse as the upload response type.
 */
package com.sydetra.aiclassroom.repository.api

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.component.net.upload.IUploadApi

interface UploadApi : IUploadApi<IdentifyCodeResponse>
