/*
 * Courseware resource info: identifiers, name, package URL with its MD5, and a separate url.
 */
package com.tellatec.talnonor.courseware.model

class Resource(
         var courseware_code: String = "",
         var courseware_id: Int = 0,
         var courseware_name: String = "",
         var package_md5: String = "",
         var package_url: String = "",
         var url: String = ""
)
