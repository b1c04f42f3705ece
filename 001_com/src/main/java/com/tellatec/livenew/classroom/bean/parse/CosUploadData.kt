package com.tellatec.livenew.classroom.bean.parse

/**
 * COS上传信息
 */
class CosUploadData {
    /**
     * Unlike the other fields, this can stay null until assigned.
     */
    var temp_auth: CosTempAuth? = null//临时密钥信息
    var bucket: String = ""//cos 存储桶
    var region: String = ""//cos 地域信息
    var file_id: String = ""//文件 ID
    var key: String = ""//文件路径（用以上传使用）
}
