/*
 * Provides a depth-first search for a file by its base name, and a conversion from a map to an
 * object through a fastjson round trip.
 */
package com.tellatec.talnonor.telteRex.bean

import java.io.File

fun findFileRecursive(folder: File, filename: String): File? {
    // listFiles returns null for a non-directory or a read error, so this returns null instead of
    // throwing.
    val files = folder.listFiles() ?: return null
    for (file in files) {
        // Compares names without extension, so "a" matches a.txt. The first hit in listing order
        // wins, and files are checked before recursing.
        if (file.isFile && file.nameWithoutExtension == filename) {
            return file
        }
        if (file.isDirectory) {
            val result = findFileRecursive(file, filename)
            if (result != null) {
                return result
            }
        }
    }
    return null
}

// Values that are not JSON primitives, maps or lists are stringified before conversion.
inline fun <reified T> Map<String, Any?>.toDataClass(): T {

    val resultMap = mapValues { (_, value) ->
        when (value) {
            null,
            is Number,
            is String,
            is Boolean,
            is Map<*, *>,
            is List<*> -> value

            else -> value.toString()
        }
    }
    // Serializing and then parsing lets fastjson bind the map keys to T's properties.
    val json = com.alibaba.fastjson.JSON.toJSONString(resultMap)
    return com.alibaba.fastjson.JSON.parseObject(json, T::class.java)
}
