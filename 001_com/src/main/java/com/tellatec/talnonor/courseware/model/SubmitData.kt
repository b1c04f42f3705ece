/*
 * A per-page submission record of page number, score, sort order and file paths.
 */
package com.tellatec.talnonor.courseware.model

class SubmitData {
    var page_no: Int = 0
    var score: Double = 0.0
    var sort: Int = 0
    var cos_file_path: String = ""
    var local_file_path: String = ""
}
