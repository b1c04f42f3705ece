/*
 * Groups the bjy room parameters and a custom Classroom; either may be null.
 */
package com.tellatec.livenew.classroom.bean

class BigClassroom {
    var bjy: BjyLiveParams? = null
    var custome: Classroom? = null
}
